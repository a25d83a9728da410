// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FoxCustomerTm {

    private FoxNsTmListener listener;

    public FoxCustomerTm(Context context) {
    }

    public void setAdListener(FoxNsTmListener listener) {
        this.listener = listener;
    }

    /**
     * The slot id is ignored; the exposure and click reports below are empty.
     */
    public void loadAd(int slotId) {
        final FoxNsTmListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::onFailedToReceiveAd);
        }
    }

    public void adExposed() {
    }

    public void adClicked() {
    }

    public void openFoxActivity(String url) {
    }

    public void destroy() {
        listener = null;
    }
}
