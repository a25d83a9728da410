/*
 * Animator listener for the auto clean animation. When the animation ends it calls
 * AutoCleanFragment.triggerCompleteAnim, unless the fragment is detached or its activity is
 * finishing.
 */
package app.clean.ui;

import android.animation.Animator;

/**
 * The auto clean animation: when it ends, the clean-complete animation plays.
 */
public class CleanAnimListener implements Animator.AnimatorListener {

    public final AutoCleanFragment fragment;

    public CleanAnimListener(AutoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null activity means the fragment is detached, and a finishing activity will not show
        // the next animation, so both cases stop here.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        AutoCleanFragment.triggerCompleteAnim(fragment);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
