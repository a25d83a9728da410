/*
 * Handles the end of the kill-count number animation on a VirusKillFragment. It reports statistics
 * event 195001 with the fragment's activity and paused flag, stops the fragment's mKilllav
 * animation if it is still running, then asks the hosting activity to show its clean-end ad
 * through destroyImgAd.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.StatisticsParams;
import com.tortelio.clean.widget.RiseNumberTextView;

public class KillNumberListener implements RiseNumberTextView.RiseNumberListener {
    public final VirusKillFragment fragment;

    public KillNumberListener(VirusKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onRiseProgress(float value, float progress) {
    }

    @Override public void onRiseEnd(float value) {
        CleanStatistics.reportWithParams(fragment.getContext(), 195001,
                StatisticsParams.of(fragment.getActivity(), fragment.isPaused()));
        // mKilllav may be null, so it is checked before isAnimating is called.
        if (fragment.mKilllav != null && fragment.mKilllav.isAnimating()) {
            fragment.mKilllav.cancelAnimation();
        }
        if (fragment.getActivity() instanceof BaseAdActivity) {
            ((VirusKillActivity) fragment.getActivity()).destroyImgAd();
        }
    }
}
