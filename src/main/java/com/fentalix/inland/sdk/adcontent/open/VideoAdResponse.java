/*
 * Gson model of the feed configuration that FeedConfigApi returns for a video unit: the platform,
 * a video position id, and the interval and unit id of interstitial ads. VideoManager copies every
 * one of these values into VideoConfig, keyed by unit id. The getters at the end give the same
 * values under the names callers use.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

public class VideoAdResponse {

    @SerializedName("platform")
    public int platform;
    /**
     * VideoManager uses video_id as the position id for EntryWidgetLoader, which parses it with
     * Long.parseLong, so it must be numeric.
     */
    @SerializedName("video_id")
    public String videoId;
    //全屏广告间隔
    @SerializedName("interstitial_ad_interval")
    public int interstitialAdInterval;

    //全屏广告details
    @SerializedName("interstitial_unit_id")
    public String interstitialUnitId;

    public void setInterstitialUnitId(String interstitialUnitId) {
        this.interstitialUnitId = interstitialUnitId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getInterstitialAdInterval() {
        return interstitialAdInterval;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setInterstitialAdInterval(int interstitialAdInterval) {
        this.interstitialAdInterval = interstitialAdInterval;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    // The names the callers use.
    public String getPosId() {
        // Same value as getVideoId, the position id used for the widget load.
        return getVideoId();
    }

    public String getFullscreenAdUnitId() {
        return getInterstitialUnitId();
    }

    /**
     * Same value as interstitial_ad_interval, 0 when the key is absent.
     */
    public int getFullscreenAdInterval() {
        return getInterstitialAdInterval();
    }
}
