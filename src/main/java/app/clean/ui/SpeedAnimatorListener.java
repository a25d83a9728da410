/*
 * Drives SpeedActivity from its main animation. The start triggers the number counter, and the end
 * shows the result view one second later and the close button a second after that.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class SpeedAnimatorListener implements Animator.AnimatorListener {

    public final SpeedActivity activity;

    public SpeedAnimatorListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LottieAnimationView anim = activity.mCleanLav;
        if (anim != null) {
            if (anim.isAnimating()) {
                anim.cancelAnimation();
            }
        }
        // new Handler() uses the looper of the thread delivering this callback. The result appears
        // 1000 ms after the end, and the close button 2000 ms after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SpeedActivity.triggerShowResult(activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked because the activity may finish during the wait, for example
                        // through onPause.
                        if (!activity.isFinishing()) {
                            activity.mCloseImage.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000L);
            }
        }, 1000L);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SpeedActivity.triggerNumberAnim(activity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
