/*
 * Relays the end of the cut slide animation to PrivacyProtectionResultFragment through its static
 * onCutAnimationEnd hook, which then shows the cut result; start and repeat events are ignored.
 */
package app.clean.ui;

import android.view.animation.Animation;

/**
 * Animation listener to trigger when PrivacyProtectionResultFragment enter the animation end
 *
 */
public class CutAnimationListener implements Animation.AnimationListener {

    public final PrivacyProtectionResultFragment fragment;

    public CutAnimationListener(PrivacyProtectionResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PrivacyProtectionResultFragment.onCutAnimationEnd(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
