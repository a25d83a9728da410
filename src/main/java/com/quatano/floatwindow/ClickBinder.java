/*
 * Wraps the caller's listener in one that keeps its own last-accepted time, so each bound view is
 * throttled separately from the others.
 */
package com.quatano.floatwindow;

import android.os.SystemClock;
import android.view.View;

/**
 * Binds a click to a view, ignoring taps that come within half a second of the last one.
 */
public class ClickBinder {

    public static final long INTERVAL_MS = 500L;

    public final View view;

    private ClickBinder(View view) {
        this.view = view;
    }

    public static ClickBinder bind(View view) {
        return new ClickBinder(view);
    }

    public void click(final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first tap passes, because elapsedRealtime counts milliseconds
            // since boot.
            long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Only accepted taps move last: taps at 1000, 1300 and 1600 ms run the listener at
                // 1000 and 1600, since 300 < 500 and 600 ≥ 500.
                if (now - last >= INTERVAL_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
