/*
 * Listens to the scan-count number animation of a VirusKillFragment: while the number rises it
 * asks a BaseAdActivity host to load the clean-end ad, and once it stops it starts the kill phase.
 */
package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

public class ScanNumberListener implements RiseNumberTextView.RiseNumberListener {
    public final VirusKillFragment fragment;

    public ScanNumberListener(VirusKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onRiseProgress(float value, float progress) {
        // Skips ad loading once the fragment has no activity or the activity is finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.getActivity() instanceof BaseAdActivity) {
                ((BaseAdActivity) fragment.getActivity()).loadCleanEndAd();
            }
        }
    }

    @Override public void onRiseEnd(float value) {
        // The same guard keeps the kill from starting after the fragment is detached or its
        // activity is closing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.startKill();
        }
    }
}
