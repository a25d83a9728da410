/*
 * Base ad item: an id read by Gson from the JSON key "id", and an unannotated index whose JSON key
 * depends on Gson's naming policy.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class AdItem {
    public int index;

    @SerializedName("id")
    public String itemId;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
