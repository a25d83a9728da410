/*
 * Stops an endlessly repeating loading animation once cleaning is requested: at each repeat it
 * checks the fragment and, if a clean was requested, cancels the animation and hides the spinning
 * view.
 */
package app.clean.ui;

import android.view.View;
import android.view.animation.Animation;

public class RepeatHideAnimationListener implements Animation.AnimationListener {
    public final ResidualCleanFragment fragment;
    public final View view;

    public RepeatHideAnimationListener(ResidualCleanFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (ResidualCleanFragment.isDestroyed(fragment)) {
            return;
        }
        // cleanRequested becomes true only at the end of a non-empty scan, so the view keeps
        // turning while the scan runs.
        if (ResidualCleanFragment.isCleanRequested(fragment)) {
            animation.cancel();
            view.setVisibility(View.GONE);
        }
    }
}
