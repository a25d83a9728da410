/*
 * Banner adapter with no working implementation. loadBannerAd ignores all its other arguments and
 * reports Integer.MIN_VALUE with an unsupported-type message to a non-null listener, and destroy
 * does nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class AiFuPuBannerAdapter {
    public AiFuPuBannerAdapter(Activity activity) {
    }

    public void loadBannerAd(Activity context, String posId, float w, float h, int scale, IAdClubListener.BannerAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "艾睿普斯平台暂不支持该类型广告");
        }
    }

    public void destroy() {
    }
}
