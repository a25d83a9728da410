/*
 * Runs after the delay set by CleanAnimListener3. It hides the clean-over text when the fragment
 * total is zero and shows it otherwise.
 */
package app.clean.ui;

import android.view.View;
import android.widget.TextView;

public class HideCleanOverTask implements Runnable {
    public final CleanAnimListener3 listener;

    public HideCleanOverTask(CleanAnimListener3 cleanAnimListener3) {
        listener = cleanAnimListener3;
    }

    @Override
    public void run() {
        WechatCleanFragment host = listener.host;
        TextView cleanOverText = host.mCleanOverText;
        // Checked for null because the text view field may be cleared before the delayed task
        // runs.
        if (cleanOverText != null) {
            cleanOverText.setVisibility(WechatCleanFragment.getTotalSize(host) == 0L ? View.GONE : View.VISIBLE);
        }
    }
}
