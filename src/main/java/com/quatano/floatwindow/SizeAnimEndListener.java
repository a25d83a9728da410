/*
 * Runs when a size count-up ends. Unless the page is gone or its scan is done, it starts another
 * count-up to the size still pending on the fragment, over the same fixed duration.
 */
package com.quatano.floatwindow;

import app.clean.ui.TencentCleanFragment;

import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * When the wait-size count-up ends, counts on to the files found meanwhile.
 */
public class SizeAnimEndListener implements RiseNumberTextView.Listener {
    public final TencentCleanFragment fragment;
    public final long duration;

    public SizeAnimEndListener(TencentCleanFragment fragment, long duration) {
        this.fragment = fragment;
        this.duration = duration;
    }

    @Override
    public void onEnd(float number) {
        // The number the count-up reached is not used. The new target is read from the fragment at
        // this moment.
        if (TencentCleanFragment.isDestroyed(fragment) || TencentCleanFragment.isScanFinished(fragment)) {
            return;
        }
        TencentCleanFragment.animateSizeChange(fragment, TencentCleanFragment.getPendingSize(fragment), duration);
    }
}
