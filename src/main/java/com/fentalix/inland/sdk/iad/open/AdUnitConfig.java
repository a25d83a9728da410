/*
 * Configuration of one ad unit, read by Gson: a unit id, a switch value and a flat list of ad
 * source configs under the "ads" key. It has the same id and switch as AdConfigResponse, but holds
 * sources directly instead of groups.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告配置单元。
 */
public class AdUnitConfig {
    public static final int SWITCH_ON = 1;

    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("unit_switch")
    public int unitSwitch;
    @SerializedName("ads")
    public List<AdSourceConfig> ads;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

    public List<AdSourceConfig> getAds() {
        return ads;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public void setAds(List<AdSourceConfig> ads) {
        this.ads = ads;
    }
}
