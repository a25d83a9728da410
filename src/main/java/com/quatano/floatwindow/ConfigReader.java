/*
 * Answers only the two keys named above; any other key, a missing BaseSDK.config or a null appKey
 * gets the fallback value.
 */
package com.quatano.floatwindow;

/**
 * Reads the app's identity for the config service ("APP_ID", "APP_KEY") from what
 * {@link BaseSDK#init} holds; 0 or "" before it is initialised.
 */
public class ConfigReader {

    public int getInt(String key) {
        // Read once into a local, so the null check and the read use the same object.
        BaseSDKConfig config = BaseSDK.config;
        if ("APP_ID".equals(key) && config != null) {
            return (int) config.appId;
        }
        return 0;
    }

    public String getString(String key) {
        BaseSDKConfig config = BaseSDK.config;
        if ("APP_KEY".equals(key) && config != null && config.appKey != null) {
            return config.appKey;
        }
        return "";
    }
}
