package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

/**
 * Ad item that also carries a count, read from the "count" JSON key.
 */
public class AdCountItem extends AdItem {
    @JsonKey("count")
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
