// Stand-in for the Adsgreat ad SDK (com.adsgreat.base), which no registry serves: loads answer "no fill".
package com.adsgreat.base.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsgreat.base.callback.AdEventListener;

public class AdsgreatSDK {

    private static boolean initialized;

    public static void initialize(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void getNativeAd(String adId, Context context, AdEventListener listener) {
        if (listener != null) {
            // Posts a failure with no request made, unlike the SDK, which requests an ad first.
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAdFailed(new AGNative("no fill")));
        }
    }
}
