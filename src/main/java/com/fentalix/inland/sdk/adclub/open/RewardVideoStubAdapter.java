/*
 * Rewarded video adapter with no working implementation. Every load reports Integer.MIN_VALUE to a
 * non-null listener, isReady is always false, and bindActivity and release do nothing. A caller
 * that checks isReady before showing never reaches a show.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 推啊平台暂不支持激励视频广告
 */
public class RewardVideoStubAdapter {

    public RewardVideoStubAdapter(Activity context) {
    }

    public void loadRewardVideoAd(Activity context, String slot, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "推啊平台暂不支持该类型广告");
        }
    }


    public void bindActivity(Activity activity) {
    }


    public boolean isReady() {
        return false;
    }


    public void release() {
    }

}
