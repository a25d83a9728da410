/*
 * Holds one ad-source entry of a group as read by Gson: a platform index, an ad format and an
 * untyped params map, with JSON names fixed by @SerializedName. Its getters and setters only read
 * or replace those public fields.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class AdSourceConfig implements Serializable {
    @SerializedName("platform")
    public int platform;
    @SerializedName("ad_type")
    public int adType;
    @SerializedName("params")
    public HashMap params;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public int getAdType() {
        return adType;
    }

    public HashMap getParams() {
        return params;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setParams(HashMap params) {
        this.params = params;
    }

}
