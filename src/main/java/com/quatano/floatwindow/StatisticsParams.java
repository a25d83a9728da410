/*
 * Gives two names for building analytics parameters from an activity and a flag saying whether the
 * app is in the background. Both return exactly what EventParams.create gives.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.Map;

/**
 * Analytics event parameters under the name some screens use: {@link EventParams}.
 */
public class StatisticsParams {

    public static Map<String, String> create(Activity activity, boolean inBackground) {
        return EventParams.create(activity, inBackground);
    }

    public static Map<String, String> of(Activity activity, boolean inBackground) {
        return EventParams.create(activity, inBackground);
    }
}
