// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: loads answer "no fill".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(20001, "no fill")));
        }
    }

    /**
     * This is empty here, while the real call shows the fetched ad in the container.
     */
    public void showAd(ViewGroup container) {
    }
}
