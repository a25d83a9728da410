/*
 * Ad unit configuration read by Gson that pairs a list of integer indexes with a list of ad source
 * configs, plus a unit id and a switch value. Each list stays null when its key is missing from
 * the JSON. Nothing here requires the two lists to match in length or order.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 多索引广告位配置
 */
public class AdUnitIndexConfig {
    public static final int SWITCH_ON = 1;

    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("unit_switch")
    public int unitSwitch;
    @SerializedName("indexes")
    public List<Integer> indexes;
    @SerializedName("ads")
    public List<AdSourceConfig> ads;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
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

    public List<Integer> getIndexes() {
        return indexes;
    }

    public void setAds(List<AdSourceConfig> ads) {
        this.ads = ads;
    }

    public void setIndexes(List<Integer> indexes) {
        this.indexes = indexes;
    }
}
