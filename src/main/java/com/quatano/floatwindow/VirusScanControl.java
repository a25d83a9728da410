/*
 * Start and stop calls for a scan animation, nothing more.
 */
package com.quatano.floatwindow;

/** A virus scan animation that can be started and stopped. */
public interface VirusScanControl {
    void start();

    void stop();
}
