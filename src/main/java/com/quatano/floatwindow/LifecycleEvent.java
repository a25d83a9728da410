/*
 * Lists the stages a screen passes through, in order from attach to detach, as values of a
 * lifecycle stream.
 */
package com.quatano.floatwindow;

/** Lifecycle steps of the app's screens and fragments, for binding streams until one of them. */
public enum LifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
