/*
 * Chains NetworkOptimizeFragment's first animation into its second. When the first ends it swaps
 * which animation and text views are visible, starts the second animation, and shows the
 * optimize_success string.
 */
package app.clean.ui;

import android.animation.Animator;
import android.view.View;

import com.tortelio.clean.R;

public class PageScanAnimListener implements Animator.AnimatorListener {

    public final NetworkOptimizeFragment fragment;

    public PageScanAnimListener(NetworkOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Stops a late end callback from starting the second animation after onDestroy.
        if (NetworkOptimizeFragment.isDestroyed(fragment)) {
            return;
        }

        fragment.mFirstAnim.setVisibility(View.GONE);
        fragment.mSecondAnim.setVisibility(View.VISIBLE);
        fragment.mSecondAnim.playAnimation();
        fragment.mAnimText1.setVisibility(View.GONE);
        fragment.mAnimText2.setVisibility(View.VISIBLE);
        NetworkOptimizeFragment.showDescription(fragment, fragment.getString(R.string.optimize_success));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
