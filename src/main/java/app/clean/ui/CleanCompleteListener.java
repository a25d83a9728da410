/*
 * When the clean-complete animation ends, shows and loops the stars Lottie animation. Then, if the
 * fragment's activity is still present and not finishing, logs an event and posts a
 * ShowResultRunnable to run one second later.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.quatano.floatwindow.ClickTracker;

/**
 * 清理完成回调处理
 */
public class CleanCompleteListener implements Animator.AnimatorListener {

    public final AutoCleanFragment fragment;

    public CleanCompleteListener(AutoCleanFragment autoCleanFragment) {
        fragment = autoCleanFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        fragment.mCleanCompleteStarsAnim.setVisibility(View.VISIBLE);
        fragment.mCleanCompleteStarsAnim.setAnimation("stars/data.json");
        fragment.mCleanCompleteStarsAnim.setImageAssetsFolder("stars/images");
        // -1 equals ValueAnimator.INFINITE, so the stars loop until stopped elsewhere.
        fragment.mCleanCompleteStarsAnim.setRepeatCount(-1);
        fragment.mCleanCompleteStarsAnim.playAnimation();

        // The stars start even when the activity is gone; this check guards only the event log and
        // the scheduled result.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        ClickTracker.track(fragment.getContext(),196001);
        // new Handler() uses the looper of the thread running this callback; the delay is 1000 ms.
        new Handler().postDelayed(new ShowResultRunnable(this),1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
