/*
 * Banner adapter with no working implementation. loadBannerAd ignores its size and alignment
 * arguments and reports Integer.MIN_VALUE to a non-null listener. The constructor and destroy keep
 * no state.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 聚赢平台暂不支持Banner广告
 */
public class JuyingBannerStubAdapter {

    public JuyingBannerStubAdapter(Activity context) {
    }

    public void loadBannerAd(Activity context, String posId, float w, float h, int align, IAdClubListener.BannerAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "聚赢平台暂不支持该类型广告");
        }
    }

    public void destroy() {
    }

}
