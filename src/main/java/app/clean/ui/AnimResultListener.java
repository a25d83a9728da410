/*
 * Drives a two-stage animation in OnlyAnimFragment: when the first animation ends it loads and
 * plays the result animation, and when that one ends it has the presenter show the result page and
 * unlocks going back.
 */
package app.clean.ui;

import android.animation.Animator;

import com.quatano.floatwindow.OnlyAnimPresenter;
import com.tortelio.clean.R;

public class AnimResultListener implements Animator.AnimatorListener {

    public final OnlyAnimFragment owner;

    public AnimResultListener(OnlyAnimFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // animDone starts true, so the first end takes this branch and clears the flag; the next
        // end, from the result animation, falls to the else branch.
        if (owner.animDone) {
            owner.mAnimationView.setAnimation("process_result/data.json");
            owner.mAnimationView.setImageAssetsFolder("process_result/images");
            owner.mAnimationView.playAnimation();
            owner.animDone = false;
        } else {
            // With no activity, or one that is finishing, this returns before the result page is
            // shown, so canGoBack stays false.
            if (null == owner.getActivity() || owner.getActivity().isFinishing()) {
                return;
            }
            ((OnlyAnimPresenter) OnlyAnimFragment.getPresenter(owner)).showResultPage(owner.getActivity(), owner.getResources().getString(R.string.clean_result_lable));
            owner.canGoBack = true;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
