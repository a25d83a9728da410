/*
 * Finishes the battery screen once the interstitial shown from its back press closes or reports a
 * failure; the show callback does nothing.
 */
package app.clean.ui;

import com.quatano.floatwindow.InterstitialAdHelper;

public class AdCloseListener implements InterstitialAdHelper.DialogCallback {

    public final BatteryActivity activity;

    public AdCloseListener(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
    }

    @Override
    public void close() {
        activity.finish();
    }

    @Override
    public void fail(int code, String errorMessage) {
        activity.finish();
    }

}
