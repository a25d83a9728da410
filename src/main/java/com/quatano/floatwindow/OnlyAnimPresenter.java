/*
 * Passes the animation's start and end on to the host screen, but only when that screen is a
 * BaseAdActivity that is not finishing. Any other activity is left alone.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import app.clean.ui.BaseAdActivity;

/**
 * Presenter of the animation-only page: prepares the host's end step when the animation starts
 * and hands the result text to it when the animation is over.
 */
public class OnlyAnimPresenter extends BaseMvpPresenter<OnlyAnimView> {

    public OnlyAnimPresenter(Object view) {
        super(view);
    }

    public void start(Activity activity) {
        if (activity instanceof BaseAdActivity && !activity.isFinishing()) {
            ((BaseAdActivity) activity).loadCleanEndAd();
        }
    }

    /**
     * Uses the same guard as start, so a finishing screen or a non-BaseAdActivity gets no result
     * text.
     */
    public void showResultPage(Activity activity, String text) {
        if (activity instanceof BaseAdActivity && !activity.isFinishing()) {
            ((BaseAdActivity) activity).showCleanEndAd(text);
        }
    }
}
