// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PBNative {

    private PBNativeListener listener;

    public PBNative(Context context, String placementId) {
    }

    public void setNativeListener(PBNativeListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onFail (code 20001) to the main thread; the real SDK fetches ads.
     */
    public void load() {
        final PBNativeListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onFail(new PBError(20001, "no fill")));
        }
    }

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getIcon() {
        return "";
    }

    public void registerViewForInteraction(View view, PBMediaView mediaView) {
    }

    public void destroy() {
        listener = null;
    }
}
