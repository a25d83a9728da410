// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.holder;

import android.os.Handler;
import android.os.Looper;

public class FoxNativeSplashHolder {

    FoxNativeSplashHolder() {
    }

    /**
     * onError is posted to the main thread, never run inline; the real SDK fetches ads.
     */
    public void loadSplashAd(int slotId, LoadSplashAdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError("no fill"));
        }
    }

    public void destroy() {
    }

    public interface LoadSplashAdListener {
        void splashAdSuccess(FoxSplashAd ad);

        void onError(String msg);

        void onAdClick();

        void onCloseClick();

        void onAdExposure();

        void onTimeOut();

        void onAdActivityClose(String data);

        void onFailedToReceiveAd();

        void onLoadFailed();

        void onReceiveAd();
    }
}
