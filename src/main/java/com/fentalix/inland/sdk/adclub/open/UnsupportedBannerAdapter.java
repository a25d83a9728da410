/*
 * Banner adapter that loads nothing: loadBanner at once reports Integer.MIN_VALUE with a fixed
 * message to a non-null listener, and release does nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class UnsupportedBannerAdapter {

    public UnsupportedBannerAdapter(Activity activity) {
    }

    public void loadBanner(Activity activity, String adId, float expectedAdWidth, float expectedAdHeight, int refreshSec, IAdClubListener.BannerAdListener listener) {
        if (null != listener) {
            listener.onError(Integer.MIN_VALUE, "推啊平台暂不支持该类型广告");
        }
    }

    public void release() {
    }
}
