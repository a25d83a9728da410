/*
 * Answers every draw ad request straight away with an error and code Integer.MIN_VALUE. release
 * has nothing to free.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class UnsupportedDrawAdapter {

    public void loadDrawAd(Activity act, String drawId, int count, IAdClubListener.DrawAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "推啊平台暂不支持该类型广告");
        }
    }
    public void release() {
    }

}
