// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: loads answer "no fill".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/** A banner view that never fills: setting a listener reports "no fill" to it. */
public class AdView extends RelativeLayout {

    public AdView(Context context, String adId) {
        super(context);
    }

    /**
     * Reports failure as soon as a listener is set and makes no ad request, unlike the SDK, which
     * reports only after a request.
     */
    public void setListener(AdViewListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no fill"));
        }
    }
}
