/*
 * Reward video loader that never holds an ad: loadRewardVideo reports an error synchronously with
 * code Integer.MIN_VALUE and a fixed message, and isReady always returns false. Both show methods
 * do nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 聚赢平台默认的不支持的接口
 */
public class FallbackRewardVideoLoader {

    public FallbackRewardVideoLoader(Activity activity) {

    }

    public void loadRewardVideo(Activity activity, String adPlacementId, int userId, String nitrId, IAdClubListener.RewardVideoListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "\u805a\u8d62\u5e73\u53f0\u6682\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\u5e7f\u544a");
        }
    }

    public void showRewardVideo(Activity activity) {

    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {

    }

    /**
     * Delegates to showRewardVideo, whose body is empty.
     */
    public void show(Activity activity) {
        showRewardVideo(activity);
    }
}
