/*
 * Request body carrying a single unit id, which Gson serialises under the JSON key unit_id.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

public class UnitIdRequest {
    @SerializedName("unit_id")
    public String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
