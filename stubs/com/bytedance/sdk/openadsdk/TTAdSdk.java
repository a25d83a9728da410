// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: loads answer "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess = false;

    /**
     * Succeeds at once, whatever the config.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        initSuccess = true;
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
