/*
 * Placeholder for full-screen video on a platform without that ad type: a load only reports an
 * unsupported-type error with code Integer.MIN_VALUE, and showFullScreenAd and isReady always
 * return false.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 全屏视频广告适配器（该平台暂不支持）
 */
public class FullScreenVideoAdapter {

    public FullScreenVideoAdapter(Activity activity) {
    }

    public void loadFullScreenAd(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "艾睿普斯平台暂不支持该类型广告");
        }
    }

    public boolean showFullScreenAd(Activity activity) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void release() {
    }
}
