/*
 * Marks a field, readable at runtime, with an insertable flag that is false unless set.
 */
package com.selrilor.db.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AIPrimaryKey {
    public boolean insertable() default false;
}
