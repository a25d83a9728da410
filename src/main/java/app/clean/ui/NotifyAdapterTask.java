/*
 * Posted to the main looper after each found residual item, so the list adapter refreshes on the
 * UI thread. It does nothing once the fragment's view is destroyed, and any exception is only
 * printed.
 */
package app.clean.ui;

public class NotifyAdapterTask implements Runnable {
    public final ResidualCleanFragment fragment;

    public NotifyAdapterTask(ResidualCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (ResidualCleanFragment.isDestroyed(fragment)) {
                return;
            }
            ResidualCleanFragment.getAdapter(fragment).notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
