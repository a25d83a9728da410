/*
 * Reward video loader that never produces an ad. isReady always returns false, loadRewardVideo
 * answers any given listener with an Integer.MIN_VALUE error, and release and onPause do nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class UnsupportedAdPlatform {

    public UnsupportedAdPlatform(Activity act) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadRewardVideo(Activity activity, String adId, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "百青藤平台暂不支持该类型广告");
        }
    }

    public void release() {

    }

    public void onPause(Activity act) {

    }
}
