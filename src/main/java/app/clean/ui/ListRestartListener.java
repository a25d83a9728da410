/*
 * Reports the end of the list animation started by ItemRemoveListener, calling triggerScanFinished
 * on the fragment reached through that parent listener.
 */
package app.clean.ui;

import android.view.animation.Animation;

public class ListRestartListener implements Animation.AnimationListener {
    public final ItemRemoveListener parent;

    public ListRestartListener(ItemRemoveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AutoCleanFragment.triggerScanFinished(parent.fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
