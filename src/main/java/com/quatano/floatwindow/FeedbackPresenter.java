/*
 * Holds only the activity through CleanPresenter and adds no behaviour of its own, because the
 * page calls FeedbackRequester itself.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** Presenter of the feedback page; the page sends through FeedbackRequester itself. */
public class FeedbackPresenter extends CleanPresenter<ActivityProvider> {

    public FeedbackPresenter(Activity activity) {
        super(activity);
    }
}
