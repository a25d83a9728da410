/*
 * Interstitial loader that never holds an ad: loadIntervalAd reports onError synchronously with
 * Integer.MIN_VALUE and a fixed message. isReady and showIntervalAd always return false, and
 * destroy does nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 聚赢平台默认的不支持的接口
 */
public class UnsupportedIntervalAdLoader {
    public UnsupportedIntervalAdLoader(Activity activity) {

    }

    public void loadIntervalAd(Activity activity, String adPlacementId, IAdClubListener.IntervalAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "\u805a\u8d62\u5e73\u53f0\u6682\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\u5e7f\u544a");
        }
    }

    public boolean showIntervalAd(Activity activity) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {

    }
}
