// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: loads answer "no fill".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    private final SplashAdListener listener;

    public SplashAd(Context context, String adId, RequestParameters parameters, SplashAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no fill"));
        }
    }

    /**
     * Draws nothing here; the real ad renders into the container.
     */
    public void show(ViewGroup container) {
    }

    public void destroy() {
    }
}
