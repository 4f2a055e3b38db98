/*
 * Marks a field with a view id and click and long-click flags, which are kept at runtime so
 * reflection can read them.
 */
package com.jalvezo.slcustomer.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    int id();
    boolean click() default false;
    boolean longclick() default false;
}
