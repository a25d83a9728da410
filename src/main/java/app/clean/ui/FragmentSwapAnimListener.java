/*
 * Animation listener that reacts only to the end of an animation, replacing the fl_content
 * container of VirusScanActivity with that activity's result fragment; the start and repeat
 * callbacks do nothing.
 */
package app.clean.ui;

import android.view.animation.Animation;

import com.tortelio.clean.R;

public class FragmentSwapAnimListener implements Animation.AnimationListener {
    public final VirusScanActivity activity;

    public FragmentSwapAnimListener(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationStart(final Animation animation) {
    }

    @Override public void onAnimationEnd(final Animation animation) {
        // commitAllowingStateLoss lets the swap go through even if the animation ends after the
        // activity has saved its state, where a plain commit would throw.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, activity.getResultFragment())
                .commitAllowingStateLoss();
    }

    @Override public void onAnimationRepeat(final Animation animation) {
    }
}
