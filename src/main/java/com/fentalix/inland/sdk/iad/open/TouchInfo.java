/*
 * Ad parameters describing a touch point: x and y as floats plus an integer point type, carried as
 * BaseAdParams. The fields are public, so they can be set directly or through the setters.
 */
package com.fentalix.inland.sdk.iad.open;

public class TouchInfo extends BaseAdParams {
    public float pointX;
    public float pointY;
    public int pointType;

    public float getPointY() {
        return pointY;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }
}
