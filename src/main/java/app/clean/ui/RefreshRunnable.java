/*
 * Runs the activity's list refresh on the thread it is posted to, and skips it once the activity
 * is finishing.
 */
package app.clean.ui;

public class RefreshRunnable implements Runnable {
    public final ScanCallback callback;

    public RefreshRunnable(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.isFinishing()) {
            return;
        }
        WxImageCleanActivity.refresh(callback.activity);
    }
}
