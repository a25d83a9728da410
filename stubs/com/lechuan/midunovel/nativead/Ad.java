// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Ad {

    private AdCallBack callBack;

    public Ad(String appId, String adId) {
    }

    /** The second argument is always passed null by the callers. */
    public void init(Activity activity, Object extra, int orientation, AdCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The ids and the preload flag are ignored; there is never an ad for show() to display.
     */
    public void loadAd(Activity activity, boolean preload) {
        final AdCallBack c = callBack;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(c::onFailedToReceiveAd);
        }
    }

    public void show() {
    }

    public void destroy() {
        callBack = null;
    }
}
