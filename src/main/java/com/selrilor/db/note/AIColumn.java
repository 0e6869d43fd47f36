/*
 * Marks a field with an optional string value, which defaults to empty; it is retained at runtime
 * so reflection can read it.
 */
package com.selrilor.db.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AIColumn {
    public String value() default "";
}
