/*
 * Carries a click area string alongside the AdItem fields; Gson fills it from the JSON key
 * click_area.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class ClickAreaConfig extends AdItem {

    @SerializedName("click_area")
    public String clickArea;

    public void setClickArea(String clickArea) {
        this.clickArea = clickArea;
    }

    public String getClickArea() {
        return clickArea;
    }
}
