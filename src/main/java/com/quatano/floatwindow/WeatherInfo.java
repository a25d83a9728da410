/*
 * Plain holder that Gson fills by field name. Its getters hand the fields back, with the weather
 * type under two names and air quality never null.
 */
package com.quatano.floatwindow;

/** Today's weather as the weather popup and the lock screen receive it (JSON through Gson). */
public class WeatherInfo {
    public String cityName;
    public double temperature;
    public double minTemperature;
    public double maxTemperature;
    public int weatherType;
    public AirQuality airQuality;

    /** Air quality with its description, e.g. the text of an AirQualityLevel. */
    public static class AirQuality {
        public String description;

        public String getDescription() {
            // A missing description reads as empty text rather than null.
            return description == null ? "" : description;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public int getWeatherCode() {
        return weatherType;
    }

    public AirQuality getAirQuality() {
        // A missing airQuality yields a new empty object on each call, which is not stored, and
        // whose description reads as empty text.
        return airQuality == null ? new AirQuality() : airQuality;
    }
}
