/*
 * Reward video loader that never loads anything: loadRewardVideo reports onError at once with
 * Integer.MIN_VALUE and a fixed message, and isReady is always false. showRewardVideo and destroy
 * do nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 艾睿普斯平台默认的不支持的接口
 */
public class UnsupportedRewardVideoLoader {

    public UnsupportedRewardVideoLoader(Activity activity) {

    }

    public void loadRewardVideo(Activity activity, String adPlacementId, int userId, String nitrId, IAdClubListener.RewardVideoListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "\u827e\u777f\u666e\u65af\u5e73\u53f0\u6682\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\u5e7f\u544a");
        }
    }

    public void showRewardVideo(Activity activity) {

    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {

    }

}
