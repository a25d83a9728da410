/*
 * Handles draw ads for another platform in the same way as DrawAdManager: loadDraw and loadDrawAd
 * never request an ad and only send an unsupported-type error with code Integer.MIN_VALUE, and
 * release() has no state to free.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * Draw 广告适配器（该平台暂不支持）
 */
public class DrawAdapter {

    public void loadDrawAd(Activity activity, String adId, int platform, IAdClubListener.DrawAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "优量汇平台暂不支持该类型广告");
        }
    }

    public void release() {
    }

    public void loadDraw(Activity activity, String adId, int platform, IAdClubListener.DrawAdListener listener) {
        loadDrawAd(activity, adId, platform, listener);
    }
}
