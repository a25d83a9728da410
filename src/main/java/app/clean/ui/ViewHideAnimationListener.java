/*
 * Hides a given view once the fragment's scan has finished, checking at each repeat of a repeating
 * animation. On a repeat where the fragment is not destroyed and the scan has finished, it cancels
 * the animation and sets the view GONE. Start and end do nothing, so an animation that never
 * repeats never hides the view.
 */
package app.clean.ui;

import android.view.View;
import android.view.animation.Animation;

public class ViewHideAnimationListener implements Animation.AnimationListener {

    public final TencentCleanFragment fragment;
    public final View view;

    public ViewHideAnimationListener(TencentCleanFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // A destroyed fragment leaves the view untouched and the animation still repeating.
        if (TencentCleanFragment.isDestroyed(fragment)) {
            return;
        }
        if (TencentCleanFragment.isScanFinished(fragment)) {
            animation.cancel();
            view.setVisibility(View.GONE);
        }
    }
}
