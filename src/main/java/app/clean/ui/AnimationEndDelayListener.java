/*
 * Restarts a view animation after a pause: each time the animation ends, a DelayedStartRunnable is
 * posted to run 1200 ms later, and it may replay the same animation on the fragment's button.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

public class AnimationEndDelayListener implements Animation.AnimationListener {
    public final AutoCleanFragment fragment;

    public AnimationEndDelayListener(AutoCleanFragment autoCleanFragment) {
        fragment = autoCleanFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The delay is in milliseconds; whether to replay is decided inside the runnable, not
        // here.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this, animation),
                1200);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
