/*
 * Draw adapter whose load only reports code Integer.MIN_VALUE and a fixed message to a non-null
 * listener; destroy has nothing to release.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

public class StubDrawAdapter {
    public void loadDraw(Activity activity, String adId, int count, IAdClubListener.DrawAdListener listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, "百青藤平台暂不支持该类型广告");
        }
    }

    public void destroy() {
    }
}
