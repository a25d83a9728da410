/*
 * Watches a repeating view animation. At the first repeat after the fragment's needRefresh flag is
 * set, it cancels the animation and hides the view, so the animation keeps looping until all scan
 * results are in.
 */
package app.clean.ui;

import android.view.View;
import android.view.animation.Animation;

public class HideViewAnimListener implements Animation.AnimationListener {
    public final WechatCleanFragment host;
    public final View view;

    public HideViewAnimListener(WechatCleanFragment wechatCleanFragment, View view) {
        this.host = wechatCleanFragment;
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
        // A destroyed fragment is left alone, so its views are not touched after teardown.
        if (WechatCleanFragment.isDestroyed(host)) {
            return;
        }
        if (WechatCleanFragment.isNeedRefresh(host)) {
            animation.cancel();
            view.setVisibility(View.GONE);
        }
    }
}
