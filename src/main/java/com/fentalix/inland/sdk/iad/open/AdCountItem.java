/*
 * Adds a count, read by Gson from the JSON key "count", to the inherited ad item id and index.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class AdCountItem extends AdItem {
    @SerializedName("count")
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
