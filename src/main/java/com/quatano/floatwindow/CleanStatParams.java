/*
 * Builds a two-entry map: a null activity gives an empty page name, and background holds the text
 * "true" or "false" for the paused flag.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a clean statistics event: the page and whether it was in the background.
 */
public class CleanStatParams {

    public static Map<String, String> create(Activity activity, boolean paused) {
        Map<String, String> params = new HashMap<>();
        params.put("page", activity == null ? "" : activity.getClass().getSimpleName());
        params.put("background", String.valueOf(paused));
        return params;
    }
}
