/*
 * Returns the same default EventBus instance as EventBus.getDefault, so events posted through
 * either reach the same subscribers.
 */
package com.quatano.floatwindow;

import org.greenrobot.eventbus.EventBus;

/** The app-wide EventBus under the app's name. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
