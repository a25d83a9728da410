/*
 * Builds the JSON body of an ad config request from a unit id by wrapping it in AdUnitIdInfo and
 * serializing it with a fresh Gson on each call.
 */
package com.fentalix.inland.sdk.iad.open;

import android.text.TextUtils;

import com.google.gson.Gson;

public class RequestBodyBuilder {

    /**
     * Returns null for a null or empty unit id; otherwise returns the id wrapped in AdUnitIdInfo
     * as JSON.
     */
    public static String buildConfigJson(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }
        AdUnitIdInfo info = new AdUnitIdInfo();
        info.setUnitId(unitId);
        return new Gson().toJson(info);
    }
}
