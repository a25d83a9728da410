/*
 * Marks a method, constructor or Kotlin property accessor with the exception classes it declares
 * to throw. Source retention on both the Java and Kotlin sides means the mark is dropped during
 * compilation.
 */
package com.quatano.floatwindow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KotlinRetention(KotlinAnnotationRetention.SOURCE)
@KotlinTarget(allowedTargets = {KotlinAnnotationTarget.FUNCTION,
    KotlinAnnotationTarget.PROPERTY_GETTER,
    KotlinAnnotationTarget.PROPERTY_SETTER,
    KotlinAnnotationTarget.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ThrowsDeclared {
    // Exception classes declared for the marked element. The element has no default, so every use
    // must supply it.
    Class<? extends Throwable>[] exceptionClasses();
}
