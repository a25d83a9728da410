/*
 * Splash loader that never yields an ad: loadSplashAd calls onError at once with Integer.MIN_VALUE
 * and a fixed message, and showSplash always returns false without touching the container.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 聚赢平台默认的不支持的接口
 */
public class FallbackSplashAdLoader {
    public void loadSplashAd(Activity activity, String adPlacementId, IAdClubListener.SplashAdListener adListener) {
        if (adListener != null) {
            adListener.onError(Integer.MIN_VALUE, "\u805a\u8d62\u5e73\u53f0\u6682\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\u5e7f\u544a");
        }
    }

    public boolean showSplash(ViewGroup container, Object obj) {
        return false;
    }

    public void destroy() {

    }
}
