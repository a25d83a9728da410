/*
 * Wraps a single unit id read from the "unit_id" key. Unlike the other config classes, it keeps
 * the id as a String.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class AdUnitIdInfo {
    @SerializedName("unit_id")
    public String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
