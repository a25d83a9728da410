/*
 * Holds an ad's width and height as floats on top of the base ad parameters, with no unit or range
 * enforced.
 */
package com.fentalix.inland.sdk.iad.open;

public class AdDimensions extends BaseAdParams{
    public float height;
    public float width;


    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }


    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
