/*
 * Animation listener for a repeating hint on the QQ clean page that polls the fragment's state
 * once per repeat.
 */
package app.clean.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Stops the QQ page's rotating hint and hides it once all scan results are in.
 */
public class AnimationHideListener implements Animation.AnimationListener {
    public final QqCleanFragment host;
    public final View view;

    public AnimationHideListener(QqCleanFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    /**
     * Nothing happens at start or end. On each repeat, if the fragment's view still exists and the
     * scan is done, the animation is cancelled and the view is removed from layout. The hint
     * therefore disappears at the first repeat after the scan finishes.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        if (QqCleanFragment.isViewDestroyed(host)) {
            return;
        }
        if (QqCleanFragment.isScanDone(host)) {
            animation.cancel();
            view.setVisibility(View.GONE);
        }
    }
}
