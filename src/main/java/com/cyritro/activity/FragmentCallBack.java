/*
 * Declares an empty interface that adds no methods or behavior to implementers.
 */
package com.cyritro.activity;

public interface FragmentCallBack {
}
