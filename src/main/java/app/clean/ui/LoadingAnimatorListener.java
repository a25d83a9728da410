package app.clean.ui;

import android.animation.Animator;
import android.app.Activity;

/**
 * The scan loading animation of a list screen. It plays once; the screen hides it when its list
 * arrives, and a screen that finishes first stops it.
 */
public class LoadingAnimatorListener implements Animator.AnimatorListener {

    public final Activity activity;

    public LoadingAnimatorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (activity.isFinishing()) {
            animation.cancel();
        }
    }
}
