/*
 * Stores per-page video settings by appending the page id to a fixed key prefix, so each page
 * keeps its own unit id, interval, position id and platform. Preload state is keyed the same way
 * by position id instead.
 */
package com.fentalix.inland.sdk.adcontent.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BasePreferences;

public class VideoConfig extends BasePreferences {

    @Override
    public @NonNull String getName() {
        return "IAD_CONTENT_VIDEO_CONFIG";
    }

    public String getFullscreenAdUnitId(String pageId) {
        return getString("FULLSCREEN_AD_UNIT_ID_" + pageId, "");
    }

    public void setFullscreenAdUnitId(String pageId, String unitId) {
        put("FULLSCREEN_AD_UNIT_ID_" + pageId, unitId);
    }

    public void setFullscreenAdInterval(String pageId, int duration) {
        put("FULLSCREEN_AD_INTERVAL_" + pageId, duration);
    }

    public int getFullscreenAdInterval(String pageId) {
        return getInt("FULLSCREEN_AD_INTERVAL_" + pageId, 0);
    }

    public String getVideoPosId(String pageId) {
        return getString("VIDEO_POS_ID_" + pageId, "");
    }

    public void setVideoPosId(String pageId, String posId) {
        put("VIDEO_POS_ID_" + pageId, posId);
    }

    /**
     * Unset pages read platform 9, while the string getters default to empty and the interval
     * defaults to 0.
     */
    public int getVideoPlatform(String pageId) {
        return getInt("VIDEO_PLATFORM_" + pageId, 9);
    }

    public void setVideoPlatform(String pageId, int platform) {
        put("VIDEO_PLATFORM_" + pageId, platform);
    }

    public boolean isVideoPreloaded(String posId) {
        return getBoolean("VIDEO_PRELOAD_STATUS_" + posId, false);
    }

    /**
     * Only ever records true, and nothing in this class resets the flag, so a position stays
     * marked as preloaded once set.
     */
    public void setVideoPreloaded(String posId) {
        put("VIDEO_PRELOAD_STATUS_" + posId, true);
    }
}
