/*
 * Runs or posts work on the main thread through one lazily created handler on the main looper.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadUtil {
    /**
     * Created once, under the class lock; init only builds it early.
     */
    private static Handler handler;

    public static void init() {
        getHandler();
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once, ahead of anything already posted. From any
        // other thread it waits its turn in the queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even when called from the main thread.
        getHandler().postDelayed(runnable, delayMillis);
    }
}
