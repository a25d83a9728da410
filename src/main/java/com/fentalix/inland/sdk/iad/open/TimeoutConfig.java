package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.SerializedKey;

public class TimeoutConfig extends AdItem {
    /**
     * Defaults to 3000 when the key is absent from the serialized data.
     */
    @SerializedKey("timeout")
    public int timeout = 3000;

    public int getTimeout() {
        return timeout;
    }
}
