// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FoxTbScreen {

    private FoxListener listener;

    public FoxTbScreen(Context context) {
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        final FoxListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::onFailedToReceiveAd);
        }
    }

    public void destroy() {
        listener = null;
    }
}
