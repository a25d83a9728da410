/*
 * Maps weather type strings to display labels and icon URLs. The types are plain String constants.
 * WeatherType is an empty, source-retention annotation that marks parameters but lists no allowed
 * values, so any string is accepted at run time. getWeatherText falls back to an empty string,
 * while getIconUrl builds a URL for any input.
 */
package com.fentalix.inland.sdk.iad.open;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 天气图标辅助类
 */
public class WeatherIconHelper {
    /**
     * 天气类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeatherType {
    }

    /**
     * 天气图标资源路径
     */
    public static String iconBaseUrl = "http://icons.example/weather/sdkicon/";

    /**
     * 天气类型
     */
    public static final String CLEAR_DAY = "CLEAR_DAY";
    /**
     * Each constant's value is its own name, so icon file names match the constants, e.g. CLOUDY
     * gives CLOUDY.png.
     */
    public static final String CLEAR_NIGHT = "CLEAR_NIGHT";
    public static final String PARTLY_CLOUDY_DAY = "PARTLY_CLOUDY_DAY";
    public static final String PARTLY_CLOUDY_NIGHT = "PARTLY_CLOUDY_NIGHT";
    public static final String CLOUDY = "CLOUDY";
    public static final String LIGHT_HAZE = "LIGHT_HAZE";
    public static final String MODERATE_HAZE = "MODERATE_HAZE";
    public static final String HEAVY_HAZE = "HEAVY_HAZE";
    public static final String LIGHT_RAIN = "LIGHT_RAIN";
    public static final String MODERATE_RAIN = "MODERATE_RAIN";
    public static final String HEAVY_RAIN = "HEAVY_RAIN";
    public static final String STORM_RAIN = "STORM_RAIN";
    public static final String FOG = "FOG";
    public static final String LIGHT_SNOW = "LIGHT_SNOW";
    public static final String MODERATE_SNOW = "MODERATE_SNOW";
    public static final String HEAVY_SNOW = "HEAVY_SNOW";
    public static final String STORM_SNOW = "STORM_SNOW";
    public static final String DUST = "DUST";
    public static final String SAND = "SAND";
    public static final String WIND = "WIND";

    /**
     * 天气类型文案
     */
    public static String getWeatherText(@WeatherType String weatherType) {
        // The argument must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (weatherType) {
            // Day and night variants share one label, as do CLEAR_DAY and CLEAR_NIGHT. Only
            // getIconUrl keeps the difference.
            case PARTLY_CLOUDY_DAY:
            case PARTLY_CLOUDY_NIGHT:
                return "多云";
            case CLOUDY:
                return "阴";
            case LIGHT_HAZE:
                return "轻度雾霾";
            case MODERATE_HAZE:
                return "中度雾霾";
            case HEAVY_HAZE:
                return "重度雾霾";
            case LIGHT_RAIN:
                return "小雨";
            case MODERATE_RAIN:
                return "中雨";
            case HEAVY_RAIN:
                return "大雨";
            case STORM_RAIN:
                return "暴雨";
            case FOG:
                return "雾";
            case LIGHT_SNOW:
                return "小雪";
            case MODERATE_SNOW:
                return "中雪";
            case HEAVY_SNOW:
                return "大雪";
            case STORM_SNOW:
                return "暴雪";
            case DUST:
                return "浮尘";
            case SAND:
                return "沙尘";
            case WIND:
                return "大风";
            case CLEAR_DAY:
            case CLEAR_NIGHT:
                return "晴";
            // Unknown types return an empty string instead of throwing, so callers cannot tell
            // them apart from a missing label.
            default:
                break;
        }
        return "";
    }

    /**
     * 获取天气图标url
     */
    public static String getIconUrl(@WeatherType String weatherType) {
        // Plain concatenation with no checks. FOG gives the base URL followed by FOG.png, an
        // unknown type still gives a URL, and null gives null.png. iconBaseUrl is public and not
        // final, so changing it changes every later URL.
        return iconBaseUrl + weatherType + ".png";
    }
}
