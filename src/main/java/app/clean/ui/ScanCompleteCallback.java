/*
 * Scan listener that hands scan completion to VirusScanActivity, which then fades out the scan
 * fragment; the start callback is ignored.
 */
package app.clean.ui;

import com.quatano.floatwindow.ScanListener;

public class ScanCompleteCallback implements ScanListener {
    public final VirusScanActivity activity;

    public ScanCompleteCallback(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override public void start() {
    }

    @Override public void onComplete() {
        activity.fadeOutScanFragment();
    }
}
