package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

import java.util.List;

/**
 * 广告配置单元。
 */
public class AdUnitConfig {
    /**
     * unitSwitch equal to this value means the unit is on; other values mean off.
     */
    public static final int SWITCH_ON = 1;

    @JsonKey("unit_id")
    public int unitId;
    @JsonKey("unit_switch")
    public int unitSwitch;
    @JsonKey("ads")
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
