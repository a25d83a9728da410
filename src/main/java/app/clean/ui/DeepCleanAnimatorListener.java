/*
 * Drives the deep-clean number animation of ComplexResultFragment. When the animator starts, it
 * begins a rising count, and when it ends, it hides the deep-clean layout and moves the fragment
 * on to the clean page. Both callbacks do nothing if the activity is gone or finishing.
 */
package app.clean.ui;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

/**
 * Description:深度清理数字飞舞
 */
public class DeepCleanAnimatorListener implements Animator.AnimatorListener {

    public final ComplexResultFragment fragment;

    public DeepCleanAnimatorListener(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        Log.e(ComplexResultFragment.TAG, "开始深度清理动画");
        // Type 2204 counts up the rubbish size, and every other type counts up the acceleration
        // size.
        if (ComplexResultFragment.getOperationType(fragment) == 2204) {
            ComplexResultFragment.startDeepCleanRubbishRise(fragment, ComplexResultFragment.getRubbishSize(fragment));
        } else {
            ComplexResultFragment.startDeepCleanNumberRise(fragment, ComplexResultFragment.getAccelerationSize(fragment));
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        // The running view animation is cleared before its layout is hidden.
        if (fragment.mDeepCleanRt != null && fragment.mDeepCleanRt.isRunning()) {
            fragment.mDeepCleanRt.clearAnimation();
        }

        // The layout is hidden before triggerCleanPage runs, so the clean page takes over the
        // screen.
        fragment.mDeepCleanLayout.setVisibility(View.GONE);
        ComplexResultFragment.triggerCleanPage(fragment);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
