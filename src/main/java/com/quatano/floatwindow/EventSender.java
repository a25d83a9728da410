/*
 * Forwards each event unchanged to EventReporter.report, so the event is only logged at debug
 * level.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.HashMap;

/**
 * Sends an ad-layer analytics event: the same upload as {@link EventReporter}.
 */
public class EventSender {

    public static void send(Context context, int eventId, long timeMillis, HashMap<String, String> params) {
        EventReporter.report(context, eventId, timeMillis, params);
    }
}
