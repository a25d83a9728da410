/*
 * Keeps one JSON config string per ad type and ad id in a named preferences store, building each
 * key from a type prefix such as SPLASH_ or FEED_ followed by the ad id. A config written with a
 * putX method is read back with the matching getX method because both use the same prefix. The
 * alias methods at the end forward to these pairs under other names, so two differently named
 * writers can overwrite each other's value.
 */
package com.fentalix.inland.sdk.iad.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BasePreferences;

public class AdConfigStore extends BasePreferences {

    @NonNull
    @Override
    public String getName() {
        // Every key below lives in the store with this name, so all ad types share one store and
        // are kept apart only by their key prefixes.
        return "IAD_AD_CONFIG";
    }

    public void putSplash(String adId, String config) {
        // A null adId is concatenated as the text null, so it maps to the key SPLASH_null rather
        // than failing.
        String key = "SPLASH_" + adId;
        put(key, config);
    }

    public void putInterval(String adId, String config) {
        String key = "INTERVAL_" + adId;
        put(key, config);
    }

    public void putNative(String adId, String config) {
        String key = "NATIVE_" + adId;
        put(key, config);
    }

    public void putFeed(String adId, String config) {
        String key = "FEED_" + adId;
        put(key, config);
    }

    public void putBanner(String adId, String config) {
        String key = "BANNER_" + adId;
        put(key, config);
    }

    public void putDraw(String adId, String config) {
        String key = "DRAW_" + adId;
        put(key, config);
    }

    public void putRewardVideo(String adId, String config) {
        String key = "REWARD_VIDEO_" + adId;
        put(key, config);
    }

    public void putFullScreenVideo(String adId, String config) {
        String key = "FULL_SCREEN_VIDEO_" + adId;
        put(key, config);
    }

    public void putElement(String adId, String config) {
        String key = "ELEMENT_" + adId;
        put(key, config);
    }

    public String getSplash(String adId) {
        String key = "SPLASH_" + adId;
        // The empty-string default makes a missing entry read as "", which DoubleSplashAd tests
        // with TextUtils.isEmpty to decide whether it must fetch the config from the network.
        return getString(key, "");
    }

    public String getInterval(String adId) {
        String key = "INTERVAL_" + adId;
        return getString(key, "");
    }

    public String getNative(String adId) {
        String key = "NATIVE_" + adId;
        return getString(key, "");
    }

    public String getFeed(String adId) {
        String key = "FEED_" + adId;
        return getString(key, "");
    }

    public String getBanner(String adId) {
        String key = "BANNER_" + adId;
        return getString(key, "");
    }

    public String getDraw(String adId) {
        String key = "DRAW_" + adId;
        return getString(key, "");
    }

    public String getRewardVideo(String adId) {
        String key = "REWARD_VIDEO_" + adId;
        return getString(key, "");
    }

    public String getFullScreenVideo(String adId) {
        String key = "FULL_SCREEN_VIDEO_" + adId;
        return getString(key, "");
    }

    public String getElement(String adId) {
        String key = "ELEMENT_" + adId;
        return getString(key, "");
    }

    // The names the loaders call.
    public void saveString(String adId, String config) {
        // saveString writes the SPLASH_ key, so it and putSplash replace each other's value for
        // the same ad id.
        putSplash(adId, config);
    }

    public String loadString(String adId) {
        return getSplash(adId);
    }

    public void saveIntervalConfig(String adId, String config) {
        putInterval(adId, config);
    }

    public String getIntervalConfig(String adId) {
        return getInterval(adId);
    }

    public void saveNativeConfig(String adId, String config) {
        putNative(adId, config);
    }

    public String getNativeConfig(String adId) {
        return getNative(adId);
    }

    public void putConfig(String adId, String config) {
        // putConfig and getConfig use the BANNER_ key despite their generic names.
        putBanner(adId, config);
    }

    public String getConfig(String adId) {
        return getBanner(adId);
    }

    public void writeConfig(String adId, String config) {
        // writeConfig and readConfig use the REWARD_VIDEO_ key.
        putRewardVideo(adId, config);
    }

    public String readConfig(String adId) {
        return getRewardVideo(adId);
    }

    public void saveFeedConfig(String adId, String config) {
        putFeed(adId, config);
    }

    public String getFeedConfig(String adId) {
        return getFeed(adId);
    }

    public void saveElementConfig(String adId, String config) {
        putElement(adId, config);
    }

    public String getElementConfig(String adId) {
        return getElement(adId);
    }

    public void putValue(String adId, String config) {
        // putValue, saveElementConfig and putElement all write the ELEMENT_ key, so the last call
        // for an ad id wins.
        putElement(adId, config);
    }

    public String getValue(String adId) {
        return getElement(adId);
    }
}
