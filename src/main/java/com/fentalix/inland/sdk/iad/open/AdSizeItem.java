package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

/**
 * Ad item that also carries a size, read from the "ad_size" JSON key.
 */
public class AdSizeItem extends AdItem {
    @JsonKey("ad_size")
    public int adSize;

    public void setAdSize(int adSize) {
        this.adSize = adSize;

    }

    public int getAdSize() {
        return adSize;
    }
}
