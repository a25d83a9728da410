/*
 * Six air-quality levels, each pairing a display string resource with a drawable resource; callers
 * read either through two pairs of getters that return the same fields.
 */
package com.quatano.floatwindow;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tortelio.clean.R;

public enum AirQualityLevel {
    /**
     * Constant order sets each ordinal, from veryGood at 0 to serious at 5.
     */
    veryGood(R.string.weather_very_good, R.drawable.weather_very_good_quality),
    good(R.string.weather_good, R.drawable.weather_good_quality),
    low(R.string.weather_low, R.drawable.weather_low_quality),
    moderate(R.string.weather_moderate, R.drawable.weather_moderate_quality),
    heavy(R.string.weather_heavy, R.drawable.weather_heavy_quality),
    serious(R.string.weather_serious, R.drawable.weather_serious_quality);
    /**
     * 描述
     */
    @StringRes
    public int stringRes;
    /**
     * 图片
     */
    @DrawableRes
    public int drawableRes;

    AirQualityLevel(int stringRes, int drawableRes){
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the icon for every user
     * of the level for the rest of the process.
     */
    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setStringRes(int stringRes) {
        this.stringRes = stringRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    /** The names WeatherDialogActivity uses. */
    public int getNameRes() {
        return getStringRes();
    }

    public int getIconRes() {
        return getDrawableRes();
    }
}
