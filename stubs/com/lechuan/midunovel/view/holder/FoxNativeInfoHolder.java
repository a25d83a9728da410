// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.holder;

import android.os.Handler;
import android.os.Looper;

public class FoxNativeInfoHolder {

    FoxNativeInfoHolder() {
    }

    /**
     * onError is posted to the main thread, never run inline; the real SDK fetches ads.
     */
    public void loadInfoAd(int slotId, LoadInfoAdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError("no fill"));
        }
    }

    public void destroy() {
    }

    public interface LoadInfoAdListener {
        void infoAdSuccess(FoxInfoAd ad);

        void onReceiveAd();

        void onFailedToReceiveAd();

        void onAdExposure();

        void onAdClick();

        void onAdActivityClose(String data);

        void onCloseClick();

        void onLoadFailed();

        void onError(String msg);
    }
}
