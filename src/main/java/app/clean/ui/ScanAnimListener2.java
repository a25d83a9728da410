/*
 * Moves NetworkBoostFragment from the scan phase to the boost phase. When the scan animation ends
 * it hides the scan view and first text, then shows and starts the boost animation, whose end
 * BoostAnimListener handles. It also shows the optimize_success line through the fragment's
 * alternating description slots.
 */
package app.clean.ui;

import android.animation.Animator;
import android.view.View;

import com.tortelio.clean.R;

public class ScanAnimListener2 implements Animator.AnimatorListener {

    public final NetworkBoostFragment fragment;

    public ScanAnimListener2(NetworkBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Stops a late end callback from starting the boost animation after onDestroy.
        if (NetworkBoostFragment.isDestroyed(fragment)) {
            return;
        }

        fragment.mScanAnim.setVisibility(View.GONE);
        fragment.mBoostdAnim.setVisibility(View.VISIBLE);
        fragment.mBoostdAnim.playAnimation();
        fragment.mAnimText1.setVisibility(View.GONE);
        fragment.mAnimText2.setVisibility(View.VISIBLE);
        NetworkBoostFragment.showDescText(fragment, fragment.getString(R.string.optimize_success));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
