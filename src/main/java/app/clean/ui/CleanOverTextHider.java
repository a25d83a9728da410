/*
 * A Runnable posted after the clean animation ends. It shows the clean-over text only when the
 * fragment's total size is non-zero and hides it otherwise, reaching the fragment through the
 * listener that created it.
 */
package app.clean.ui;

import android.view.View;

public class CleanOverTextHider implements Runnable {

    public final ProgressAnimatorListener listener;

    public CleanOverTextHider(ProgressAnimatorListener animatorListener) {
        this.listener = animatorListener;
    }

    @Override
    public void run() {
        final TencentCleanFragment fragment = this.listener.fragment;
        // The delayed run can fire after the view field has been cleared, so a null text view is
        // skipped.
        if (fragment.mCleanOverText != null) {
            fragment.mCleanOverText.setVisibility(TencentCleanFragment.getTotalSize(fragment) == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
