/*
 * Handles the end of the clean animation. It reports an event, loads an ad unless the fragment is
 * in best state, and hands the fragment to the task manager under its tag. Three seconds later it
 * marks the fragment idle through ResetRunnable.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;

class CleanAnimListener2 implements Animator.AnimatorListener {

    final CpuCoolerFragment owner;

    CleanAnimListener2(CpuCoolerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CleanStatistics.report(owner.getActivity(), 104003);

        if (!owner.isBestState()) {
            AdLoader.getInstance(owner.getContext()).getController().load();
        }

        CleanTaskManager.getInstance().show(owner, CpuCoolerFragment.TAG);

        Handler handler = new Handler();

        // Until this runs, the fragment's cancelAnimations returns false.
        handler.postDelayed(new ResetRunnable(this), 3000);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
