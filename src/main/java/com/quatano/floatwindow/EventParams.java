/*
 * Builds a new string map for each analytics event with two keys. "page" holds the activity's
 * simple class name, or "" when there is no activity, and "background" holds "true" or "false".
 * build is identical to create.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of an analytics event: the page it came from and whether the page was in the
 * background when it happened.
 */
public class EventParams {

    public static Map<String, String> create(Activity activity, boolean inBackground) {
        Map<String, String> params = new HashMap<>();
        params.put("page", activity == null ? "" : activity.getClass().getSimpleName());
        params.put("background", String.valueOf(inBackground));
        return params;
    }

    public static Map<String, String> build(Activity activity, boolean inBackground) {
        return create(activity, inBackground);
    }
}
