// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTMediationAdSdk {

    public static void initialize(Context context, TTAdConfig config) {
    }

    public static boolean configLoadSuccess() {
        // Always true here without any config fetch, unlike the real SDK.
        return true;
    }

    // The config counts as loaded already, so a registered callback hears configLoad once, later.
    public static void registerConfigCallback(final TTSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.configLoad();
            }
        });
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
    }
}
