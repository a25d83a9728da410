/*
 * Stores the weather popup's JSON in preferences and answers lock-screen requests from it.
 * requestWeather reads the saved string at once but parses it and calls back on the main thread in
 * a later message, so the callback never runs inside requestWeather itself.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Today's weather for the lock screen. The app has no weather service of its own: it answers
 * with the last weather the weather popup received (saved under KEY_LAST_WEATHER), or an error.
 */
public class WeatherManager {
    public static final String KEY_LAST_WEATHER = "key_last_weather_json";
    public static WeatherManager instance;

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    public void saveWeather(Context context, String json) {
        PrefsUtil.putString(context, KEY_LAST_WEATHER, json);
    }

    public void requestWeather(Context context, final WeatherCallback<WeatherInfo> callback) {
        final String json = PrefsUtil.getString(context, KEY_LAST_WEATHER, "");
        new Handler(Looper.getMainLooper()).post(() -> {
            WeatherInfo info = null;
            try {
                // Empty text, text that Gson maps to null, or a parse error caught below all leave
                // info null, which is answered as code -1 with no data.
                info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, WeatherInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info == null) {
                callback.onCallback(-1, "no weather data", null);
            } else {
                callback.onCallback(0, "ok", info);
            }
        });
    }
}
