/*
 * Handles the end of NetworkOptimizeFragment's boost animation. Unless the fragment is destroyed,
 * it logs statistics event 190001, records the boost in prefs outside continuous mode, and has the
 * fragment refresh its speed figures.
 */
package app.clean.ui;

import android.animation.Animator;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.StatisticsParams;

public class PageBoostAnimListener implements Animator.AnimatorListener {

    public final NetworkOptimizeFragment fragment;

    public PageBoostAnimListener(NetworkOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An end callback can fire after onDestroy, and then no statistics or prefs update should
        // happen.
        if (NetworkOptimizeFragment.isDestroyed(fragment)) {
            return;
        }

        CleanStatistics.onEvent(fragment.getContext(),
                190001,
                StatisticsParams.create(fragment.getActivity())
        );
        // In continuous mode the boost recorded earlier is left as it is.
        if (!NetworkOptimizeFragment.isContinuousMode(fragment)) {
            (AdLoader.getInstance(fragment.getActivity())).getPrefs().markBoosted();
        }
        NetworkOptimizeFragment.refreshSpeed(fragment);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
