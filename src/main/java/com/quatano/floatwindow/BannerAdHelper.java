/*
 * show only schedules onResult(false) on the main looper and never calls onClose or onClick.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner ad in a frame. The ad layer has no fill here, so the listener hears "no ad" on the
 * next loop.
 */
public class BannerAdHelper {

    public interface Listener {
        void onResult(boolean hasAd);

        void onClose();

        void onClick();
    }

    public void show(Activity activity, FrameLayout container, int width, final Listener listener) {
        if (listener != null) {
            // Because the call is posted and not made directly, the listener hears back only after
            // show returns, even on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false));
        }
    }
}
