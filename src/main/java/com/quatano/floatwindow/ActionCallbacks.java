/*
 * Namespace for small callback interfaces; the private constructor keeps it from ever being
 * instantiated.
 */
package com.quatano.floatwindow;

/** Plain callbacks a screen hands to its dialogs. */
public final class ActionCallbacks {

    private ActionCallbacks() {
    }

    /** An action with no argument and no result. */
    public interface Action {
        void call();
    }
}
