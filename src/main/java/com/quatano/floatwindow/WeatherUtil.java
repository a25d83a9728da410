/*
 * Maps a weather type number to a name and a drawable; getWeatherText and getWeatherIconUrl return
 * the same as getWeatherName and getWeatherIcon.
 */
package com.quatano.floatwindow;

import com.tortelio.clean.R;

/** Names and icons of the weather types: 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow. */
public class WeatherUtil {
    public static final String[] NAMES = {"晴", "多云", "阴", "雨", "雪"};

    public static String getWeatherName(int type) {
        // Out-of-range types such as -1 or 5 show "--" instead of indexing past NAMES.
        return type >= 0 && type < NAMES.length ? NAMES[type] : "--";
    }

    public static String getWeatherText(int type) {
        return getWeatherName(type);
    }

    public static int getWeatherIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.weather_sunny;
            case 3:
                return R.drawable.weather_rain;
            case 4:
                return R.drawable.weather_snow;
            default:
                // Types 1 and 2, and every unknown type, share the cloudy icon.
                return R.drawable.weather_cloudy;
        }
    }

    public static int getWeatherIconUrl(int type) {
        return getWeatherIcon(type);
    }
}
