// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PBInterstitial {

    private PBInterstitialListener listener;

    public PBInterstitial(Context context, String placementId) {
    }

    public void setInterstitialListener(PBInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onFail (code 20001) to the main thread; the real SDK fetches ads.
     */
    public void load() {
        final PBInterstitialListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onFail(new PBError(20001, "no fill")));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
