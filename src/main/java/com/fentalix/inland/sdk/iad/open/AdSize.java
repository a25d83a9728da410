/*
 * Extends the base load parameters with a maximum width and height for the ad.
 */
package com.fentalix.inland.sdk.iad.open;

public class AdSize extends BaseAdParams {
    public float maxWidth;
    public float maxHeight;

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }
}
