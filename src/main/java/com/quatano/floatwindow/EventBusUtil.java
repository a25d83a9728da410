/*
 * Wraps the default greenrobot EventBus so that registering or unregistering twice does nothing
 * instead of failing.
 */
package com.quatano.floatwindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** Registers subscribers on the default greenrobot EventBus. */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber that is already registered registers again, so this
        // check comes first.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // A subscriber without @Subscribe methods has nothing to receive.
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            // Unregistering only when registered makes this call harmless from any teardown path.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        // Delivered to registered subscribers that have a @Subscribe method for the event's type.
        EventBus.getDefault().post(event);
    }
}
