// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTUnifiedNativeAd {

    public TTUnifiedNativeAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onAdLoaded never fires here; the real SDK fetches native ads.
                callback.onAdLoadedFial(new AdError(20001, "no fill"));
            }
        });
    }

    public void destroy() {
    }
}
