// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: loads answer "no fill".
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        noFill();
    }

    public void loadFullScreenAD() {
        noFill();
    }

    private void noFill() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(20001, "no fill")));
        }
    }

    /**
     * show, showFullScreenAD and close do nothing here, unlike the real calls.
     */
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }
}
