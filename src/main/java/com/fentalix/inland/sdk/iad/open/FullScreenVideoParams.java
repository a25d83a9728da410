/*
 * Holds settings for a full-screen video ad: an on/off flag, an interval, a unit id and the ad
 * parameter object, each behind a getter and setter with no validation.
 */
package com.fentalix.inland.sdk.iad.open;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

public class FullScreenVideoParams {
    /**
     * Starts false, so the ad stays off until setEnabled(true) or a direct assignment.
     */
    public boolean enabled = false;
    /**
     * Defaults to 0 until set.
     */
    public int interval;
    public String unitId;
    public IAdClubParams.FullScreenVideo fullScreenVideo;

    public IAdClubParams.FullScreenVideo getFullScreenVideo() {
        return fullScreenVideo;
    }

    public int getInterval() {
        return interval;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFullScreenVideo(IAdClubParams.FullScreenVideo fullScreenVideo) {
        this.fullScreenVideo = fullScreenVideo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
