/*
 * A string map whose add method puts a pair and returns the map so calls can be chained; a
 * repeated key keeps the last value.
 */
package com.selrilor.db.util;

import java.util.HashMap;

public class Params extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;
    
    public Params add(String key, String data) {
        this.put(key, data);
        return this;
    }
}
