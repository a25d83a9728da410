/*
 * Two callbacks a scan animation reports through: each progress step, then completion.
 */
package com.quatano.floatwindow;

/** Told the progress (0..100) of a virus scan animation and when it has finished. */
public interface VirusScanCallback {
    void onScanProgress(int progress);

    void onScanFinished();
}
