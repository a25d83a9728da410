/*
 * A single shared instance that records device events in plain public fields for other code to
 * read. Each handler only sets its field and does not use the Context argument. The fields are not
 * synchronized.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * Follows the device events the SDK receiver passes on: charging, screen off, unlock, the
 * keep-alive service's heartbeat and the ROM's blacklisting. The lock screen is BSReceiver's to start.
 */
public class DeviceStateManager {

    private static final DeviceStateManager INSTANCE = new DeviceStateManager();

    public boolean charging;
    /**
     * Starts true; a screen-off event sets it false and a user-present event sets it true again.
     */
    public boolean screenOn = true;
    /**
     * Wall-clock milliseconds of the last heartbeat, or 0 before the first one.
     */
    public long lastServiceRunningTime;
    public boolean blacked;

    public static DeviceStateManager getInstance() {
        return INSTANCE;
    }

    public void handlePowerChange(Context context, boolean connected) {
        charging = connected;
    }

    public void handleScreenOff(Context context) {
        screenOn = false;
    }

    public void handleUserPresent(Context context) {
        screenOn = true;
    }

    public void handleServiceRunning(Context context) {
        lastServiceRunningTime = System.currentTimeMillis();
    }

    public void handleBlacked(Context context) {
        // Nothing here sets it back to false.
        blacked = true;
    }
}
