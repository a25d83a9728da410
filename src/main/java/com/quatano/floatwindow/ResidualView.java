/*
 * Callbacks the residue scan delivers on the main thread: one for each found app, then one for the
 * end.
 */
package com.quatano.floatwindow;

/**
 * The uninstall residue screen as its presenter sees it.
 */
public interface ResidualView {

    void onResidualFound(ResidualItem item);

    void onScanFinished();
}
