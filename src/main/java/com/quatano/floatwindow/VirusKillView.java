package com.quatano.floatwindow;

/**
 * The virus scan page as its presenter sees it.
 */
public interface VirusKillView {

    /** The opening ad step is over: the scan starts. */
    void onAdClosed();
}
