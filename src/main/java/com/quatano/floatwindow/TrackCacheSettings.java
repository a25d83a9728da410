/*
 * Persists a single connection URL string under one fixed key in a key-value store named by
 * getName.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

public class TrackCacheSettings extends KeyValueStore {

    public void setConnectionUrl(String loggingUrl) {
        put("CONTENT_SDK_CONNECTION_URL", loggingUrl);
    }

    public String getConnectionUrl() {
        return getString("CONTENT_SDK_CONNECTION_URL");
    }

    @NonNull
    @Override
    public String getName() {
        return "TRACK_CACHE";
    }
}
