/*
 * Runnable that reads its owner listener's fragment and shows or hides that fragment's clean-over
 * text according to the fragment's total size.
 */
package app.clean.ui;

import android.view.View;
import android.widget.TextView;

public class CleanOverTextRunnable implements Runnable {
    public final ResidualAnimationListener owner;

    public CleanOverTextRunnable(ResidualAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ResidualCleanFragment fragment = owner.fragment;
        TextView mCleanOverText = fragment.mCleanOverText;
        if (mCleanOverText != null) {
            // A total size of zero hides the text with GONE, and any other size shows it. A null
            // text view is skipped.
            mCleanOverText.setVisibility(ResidualCleanFragment.getTotalSizeOf(fragment) == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
