/*
 * Abstract presenter bound to a RubbishView; its subclass performs the deletion when
 * onCleanFinished is called.
 */
package com.quatano.floatwindow;

/**
 * The junk clean presenter as the clean animation sees it: it deletes what is ticked.
 */
public abstract class RubbishCleanPresenter extends BasePresenter<RubbishView> {

    public RubbishCleanPresenter(RubbishView view) {
        super(view);
    }

    /** The clean animation is over: deletes the ticked files and folders. */
    public abstract void onCleanFinished();
}
