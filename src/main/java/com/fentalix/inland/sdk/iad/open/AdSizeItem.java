/*
 * Adds an integer ad size, read by Gson from the JSON key "ad_size", to the inherited id and
 * index.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class AdSizeItem extends AdItem {
    @SerializedName("ad_size")
    public int adSize;

    public void setAdSize(int adSize) {
        this.adSize = adSize;

    }

    public int getAdSize() {
        return adSize;
    }
}
