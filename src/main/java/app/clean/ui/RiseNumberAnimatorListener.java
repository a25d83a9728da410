/*
 * Drives the memory-percent animation of ComplexResultFragment. When the animator starts, it loads
 * the clean-end ad outside best state and counts from 0 up to the fragment's percent. When it
 * ends, it clears the number view and moves on to the clean page.
 */
package app.clean.ui;

import android.animation.Animator;

/**
 * Description:记忆分析数字飞舞
 */
public class RiseNumberAnimatorListener implements Animator.AnimatorListener {

    public final ComplexResultFragment fragment;

    public RiseNumberAnimatorListener(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        // The ad is loaded only when not in best state. ResultAnimatorListener loads it in best
        // state.
        if (!ComplexResultFragment.isBestState(fragment)) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.getActivity() instanceof BaseAdActivity) {
                    ((BaseAdActivity) fragment.getActivity()).loadCleanEndAd();
                }
            }
        }

        // The count always starts at 0, so a percent of 0 gives no visible rise.
        ComplexResultFragment.triggerRiseMemory(fragment, 0, ComplexResultFragment.getPercent(fragment));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.mRiseNumView != null && fragment.mRiseNumView.isRunning()) {
            fragment.mRiseNumView.clearAnimation();
        }

        // Runs only while the activity is still alive, because of the early return above.
        ComplexResultFragment.triggerCleanPage(fragment);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
