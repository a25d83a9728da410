/*
 * Builds the encrypted request body. It derives a key from the configured APP_ID and APP_KEY,
 * encrypts the business JSON with that key, and wraps the result together with the timestamp.
 */
package com.quatano.floatwindow;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request body: the business JSON encrypted with the protocol key, and the request time.
 */
public class RequestBodyBuilder {

    public String buildJson(Context context, String bizJson, long time) {
        ConfigReader preferences = AppConfig.getInstance().getPreferences();
        String key = CryptoHelper.buildKey(preferences.getInt("APP_ID"), preferences.getString("APP_KEY"));
        JSONObject body = new JSONObject();
        try {
            body.put("data", CryptoHelper.encrypt(key, bizJson));
            body.put("timestamp", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    public String buildJson() {
        return "{}";
    }
}
