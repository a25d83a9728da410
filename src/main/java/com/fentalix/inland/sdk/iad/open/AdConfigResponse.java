/*
 * Holds one ad slot's configuration as Gson reads it from JSON under the snake_case keys in the
 * annotations: a unit id, a switch value and a list of ad groups. SplashAdController receives it
 * from the config request and turns it back into JSON with Gson before saving it to local storage.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 在{@link com.quatano.floatwindow.ResultCallback}中返回
 */
public class AdConfigResponse {
    /**
     * The unitSwitch value that this class names as on.
     */
    public static final int SWITCH_ON = 1;

    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("unit_switch")
    public int unitSwitch;
    @SerializedName("group")
    public List<AdGroup> groups;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

    public List<AdGroup> getGroups() {
        return groups;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public void setGroups(List<AdGroup> groups) {
        this.groups = groups;
    }
}
