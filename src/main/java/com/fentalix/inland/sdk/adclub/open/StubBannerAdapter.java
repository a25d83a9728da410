/*
 * Banner adapter that never loads: each load reports an error with code Integer.MIN_VALUE and a
 * fixed message to a non-null listener, and destroy does nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class StubBannerAdapter {
    public StubBannerAdapter(Activity activity) {
    }

    public void loadBanner(Activity activity, String adId, float adWidth, float adHeight, int refresh, IAdClubListener.BannerAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "快手平台暂不支持该类型广告");
        }
    }

    public void destroy() {
    }

    /**
     * Alias of loadBanner with the same arguments, so either name yields the same immediate error.
     */
    public void loadBannerAd(Activity activity, String adId, float adWidth, float adHeight, int refresh, IAdClubListener.BannerAdListener listener) {
        loadBanner(activity, adId, adWidth, adHeight, refresh, listener);
    }
}
