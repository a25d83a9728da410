/*
 * Singleton function that ignores any input and always answers true, usable as both a no-argument
 * and a one-argument boolean function.
 */
package com.quatano.floatwindow;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AlwaysTruePredicate implements NoArgFunction<Boolean>, OneArgFunction<Object, Boolean> {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    @NotNullable
    public Boolean apply(@NotNullable Object ignored) {
        // The ignored argument must still be non-null.
        NullChecks.checkParameterNotNull(ignored, "ignored");
        return true;
    }

    @Override
    @NotNullable
    public Boolean invoke() {
        return true;
    }
}
