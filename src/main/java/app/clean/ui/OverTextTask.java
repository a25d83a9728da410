package app.clean.ui;

import android.view.View;

/**
 * Shows the QQ page's "cleaned" text after the clean, unless nothing was found.
 */
public class OverTextTask implements Runnable {
    public final QqCleanFragment host;

    public OverTextTask(QqCleanFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.mCleanOverText != null) {
            host.mCleanOverText.setVisibility(host.noData ? View.GONE : View.VISIBLE);
        }
    }
}
