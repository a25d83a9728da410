/*
 * Annotation with no members that applies to types only; CLASS retention keeps it in class files
 * but not at runtime.
 */
package com.quatano.floatwindow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@d34(z24.BINARY)
@e34(allowedTargets = {a34.CLASS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@n14(version = "1.3")
public @interface VersionMarker {
}
