package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

import java.util.List;

/**
 * 多索引广告位配置
 */
public class AdUnitIndexConfig {
    /**
     * unitSwitch equal to this value means the unit is on.
     */
    public static final int SWITCH_ON = 1;

    @JsonKey("unit_id")
    public int unitId;
    @JsonKey("unit_switch")
    public int unitSwitch;
    /**
     * Indexes this unit serves; null if absent from the JSON.
     */
    @JsonKey("indexes")
    public List<Integer> indexes;
    @JsonKey("ads")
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
