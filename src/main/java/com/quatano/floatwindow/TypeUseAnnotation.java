/*
 * Annotation with no members, kept in class files; its empty @Target list keeps it off ordinary
 * declarations.
 */
package com.quatano.floatwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@TypeTarget(allowedTargets = TargetKind.TYPE_PARAMETER)
@BinaryRetention(RetentionKind.BINARY)
@Target({})
public @interface TypeUseAnnotation {
}
