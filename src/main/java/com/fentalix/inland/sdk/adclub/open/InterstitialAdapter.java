/*
 * Placeholder for interstitial ads on a platform that lacks them: loadIntervalAd answers at once
 * with an Integer.MIN_VALUE error, showIntervalAd and isReady always return false, and release()
 * has nothing to free.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 插屏广告适配器（该平台暂不支持）
 */
public class InterstitialAdapter {

    public InterstitialAdapter(Activity activity) {

    }

    public void loadIntervalAd(Activity activity, String adId, IAdClubListener.IntervalAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "艾睿普斯平台暂不支持该类型广告");
        }
    }

    public boolean showIntervalAd(Activity activity) {

        return false;
    }

    public boolean isReady() {

        return false;
    }

    public void release() {
    }
}
