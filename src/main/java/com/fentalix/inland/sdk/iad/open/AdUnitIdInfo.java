package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

/**
 * Here the unit id is a string, while the config classes use an int.
 */
public class AdUnitIdInfo {
    @JsonKey("unit_id")
    public String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
