/*
 * Calls the compress screen's static reset when the saved animation ends, passing the activity
 * this listener was created with. onAnimationEnd also runs after a cancel, so the reset happens in
 * either case.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of the "saved" animation: puts the compression layouts back for the next round. */
public class SaveAnimListener extends AnimatorListenerAdapter {
    public final CompressPicturesActivity activity;

    public SaveAnimListener(CompressPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CompressPicturesActivity.resetSaveState(activity);
    }
}
