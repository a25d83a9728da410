/*
 * Wraps one full-screen video ad from the nativead SDK and tracks whether it has loaded and when.
 * loadAd destroys any previous ad, then creates, initialises and loads a new one. The callback
 * sets ready and loadTime when the ad is received and clears them on show, close or failure.
 * showAd shows the ad only while it is ready and no more than 30 minutes old, and the show
 * callback clears that state, so another show needs a new load.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.lechuan.midunovel.nativead.Ad;
import com.lechuan.midunovel.nativead.AdCallBack;

public class FullScreenVideoAd2 {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms after onReceiveAd.
     */
    public static final long VALIDITY_MILLIS = 30 * 60 * 1000;

    public Ad ad;
    public boolean ready = false;
    public long loadTime = 0;

    public FullScreenVideoAd2(Activity activity) {
    }

    public void loadAd(Activity activity, String appId, String adId,
                       IAdClubListener.FullScreenVideoAdListener adListener) {
        destroy();
        ad = new Ad(appId, adId);
        ad.init(activity, null, 2, createCallback(adListener));
        ad.loadAd(activity, true);
    }

    public boolean showAd(Activity activity) {
        if (!isAdAvailable()) {
            return false;
        }
        ad.show();
        return true;
    }

    public boolean isAdAvailable() {
        if (ad == null) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        // Example: an ad loaded at t=0 is still valid at t=1,800,000 because the check uses <=,
        // and stops being valid at t=1,800,001.
        boolean cached = (nowTime - loadTime) <= VALIDITY_MILLIS;
        return ready && cached;
    }

    private void reset() {
        ready = false;
        loadTime = 0;
    }

    private AdCallBack createCallback(IAdClubListener.FullScreenVideoAdListener adListener) {
        return new AdCallBack() {
            public void onFailedToReceiveAd() {
                notifyError(Integer.MIN_VALUE, "onFailedToReceiveAd", adListener);
            }

            public void onReceiveAd() {
                // onLoaded fires before ready is set and onReady fires after it, so a listener
                // that calls isAdAvailable from onLoaded sees false.
                if (adListener != null) {
                    adListener.onLoaded();
                }
                ready = true;
                loadTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onReady();
                }
            }

            public void onActivityShow() {
                // Because of this reset, isAdAvailable returns false from here on until the next
                // load.
                reset();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            public void onActivityClose() {
                reset();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            public void onRewardClose() {

            }

            public void onPrizeShow() {

            }

            public void onPrizeClose() {

            }

            public void onRewardShow() {

            }
        };
    }

    private void notifyError(int code, String msg, IAdClubListener.FullScreenVideoAdListener adListener) {
        reset();
        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }

    public void destroy() {
        reset();
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
    }

}
