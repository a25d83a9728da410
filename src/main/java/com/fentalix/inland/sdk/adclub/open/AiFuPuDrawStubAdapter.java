/*
 * Draw ad adapter with no working implementation. loadDrawAd ignores its other arguments and
 * reports Integer.MIN_VALUE to a non-null listener, and destroy keeps no state to release.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * 艾睿普斯平台暂不支持Draw广告
 */
public class AiFuPuDrawStubAdapter {

    public AiFuPuDrawStubAdapter() {
    }


    public void loadDrawAd(Activity context, String posId, int style, IAdClubListener.DrawAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "艾睿普斯平台暂不支持该类型广告");
        }
    }

    public void destroy() {
    }

}
