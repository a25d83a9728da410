/*
 * Builds the common request header map from the configured APP_ID, the context's package name and
 * version, and a time the caller gives. The second form merges business headers over that map.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request headers: app id, package, version and the request time.
 */
public class RequestParamsBuilder {

    public Map<String, String> buildParams(Context context, long time) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", String.valueOf(AppConfig.getInstance().getPreferences().getInt("APP_ID")));
        params.put("package", context.getPackageName());
        // If the package lookup fails, version_code and version_name are left out while the other
        // keys stay.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("version_code", String.valueOf(info.versionCode));
            params.put("version_name", String.valueOf(info.versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("timestamp", String.valueOf(time));
        return params;
    }

    public Map<String, String> buildParams(Context context, Map<String, String> bizHeaders, long time) {
        Map<String, String> params = buildParams(context, time);
        // Business headers are added last, so one with a common key wins; for example, its own
        // timestamp replaces the built one.
        params.putAll(bizHeaders);
        return params;
    }
}
