/*
 * Gives one app-wide handle holding the application context, whose show and hide start and stop
 * FloatViewService.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Starts and stops the floating ball service. */
public class FloatViewManager {
    /**
     * Filled on the first getInstance call; the constructor is public, so other instances can also
     * be made.
     */
    public static FloatViewManager instance;
    public final Context context;

    public FloatViewManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FloatViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatViewManager(context);
        }
        return instance;
    }

    public void show() {
        FloatViewService.start(context);
    }

    public void hide() {
        FloatViewService.stop(context);
    }
}
