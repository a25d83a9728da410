/*
 * Class annotation retained at run time that carries a screen's path string, readable by
 * reflection.
 */
package com.quatano.floatwindow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The path a screen is reached by through {@link RouterBuilder}; {@link AppRouter} holds the table. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
