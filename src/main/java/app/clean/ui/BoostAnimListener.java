/*
 * Reacts to the start and end of NetworkBoostFragment's boost animation. At start it asks the
 * hosting result activity to load its end ad. At end it logs statistics event 190001, records a
 * boost in the ad loader's prefs unless the fragment is in continuous mode, and has the activity
 * show the result text.
 */
package app.clean.ui;

import android.animation.Animator;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.StatisticsParams;

public class BoostAnimListener implements Animator.AnimatorListener {

    public final NetworkBoostFragment fragment;

    public BoostAnimListener(NetworkBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Animator callbacks can arrive after the host activity has detached or started closing,
        // and then there is nothing to load an ad into.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.getActivity() instanceof BaseAdActivity) {
            ((NetworkBoostResultActivity) fragment.getActivity()).loadCleanEndAd();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Returns early once the fragment is destroyed or its activity is gone or finishing.
        if (NetworkBoostFragment.isDestroyed(fragment) || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        // The paused flag tells the event whether the fragment was in the background when the
        // animation finished.
        CleanStatistics.onEvent(fragment.getContext(), 190001, StatisticsParams.create(fragment.getActivity(), NetworkBoostFragment.isPaused(fragment)));
        // In continuous mode a recent boost is already recorded, so marking it again is skipped.
        // Otherwise the mark makes isBoostedRecently true, which initView and the activity read to
        // choose the already-boosted state.
        if (!fragment.continuous) {
            (AdLoader.getInstance(fragment.getActivity())).getPrefs().markBoosted();
        }
        if (fragment.getActivity() instanceof BaseAdActivity) {
            ((NetworkBoostResultActivity) fragment.getActivity()).updateResultText();
        }
    }
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
