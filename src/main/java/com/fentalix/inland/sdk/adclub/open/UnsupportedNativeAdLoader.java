/*
 * Native ad loader with no backing ad: loadNativeAd calls onError immediately with code
 * Integer.MIN_VALUE and a fixed message when a listener is given, and destroy is empty.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 艾睿普斯平台默认的不支持的接口
 */
public class UnsupportedNativeAdLoader {

    public UnsupportedNativeAdLoader(Activity activity) {

    }

    public void loadNativeAd(Activity activity, String adPlacementId, float dpWidth, float dpHeight, IAdClubListener.NativeAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "\u827e\u777f\u666e\u65af\u5e73\u53f0\u6682\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\u5e7f\u544a");
        }
    }


    public void destroy() {

    }
}
