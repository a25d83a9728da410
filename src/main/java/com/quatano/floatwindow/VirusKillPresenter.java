/*
 * Moves the page straight past the ad step by posting onAdClosed to the main thread from the
 * constructor.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

/**
 * Presenter of the virus scan page. No opening ad is ever ready (the ad layer answers "no
 * fill"), so the page is told at once, once its set-up is over, that the ad step is done.
 */
public class VirusKillPresenter extends BasePresenter<VirusKillView> {

    public VirusKillPresenter(final VirusKillView view) {
        super(view);
        // The method reference reads view at once, so a null view throws here rather than later.
        new Handler(Looper.getMainLooper()).post(view::onAdClosed);
    }
}
