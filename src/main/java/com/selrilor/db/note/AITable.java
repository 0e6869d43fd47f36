/*
 * Marks a class or other type with an optional string value, kept at runtime for reflection.
 */
package com.selrilor.db.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AITable {
    public String value() default "";
}
