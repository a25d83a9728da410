package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class TimeoutConfig extends AdItem {
    /**
     * Defaults to 3000 when the key is absent from the serialized data.
     */
    @SerializedName("timeout")
    public int timeout = 3000;

    public int getTimeout() {
        return timeout;
    }

    // The names the splash loaders call: the platform code is kept in index.
    public void setPlatform(int platform) {
        setIndex(platform);
    }

    public int getPlatform() {
        return getIndex();
    }

    public String getAdId() {
        return getItemId();
    }
}
