/*
 * Wraps a FoxTbScreen ad for a numeric slot id and tracks whether it has been received and when.
 * loadAd destroys the previous screen, then creates a new one, attaches a listener and loads the
 * slot. The listener marks the ad ready on receipt and clears that on exposure, on close or on
 * either failure. showAd checks the same 30-minute validity window and then calls loadAd on the
 * existing screen again for the stored slot.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.lechuan.midunovel.view.FoxListener;
import com.lechuan.midunovel.view.FoxTbScreen;

public class IntervalAd {

    public static final long VALIDITY_MILLIS = 30 * 60 * 1000;

    public FoxTbScreen screen;
    /**
     * Parsed from the string slot id in loadAd and reused by showAd.
     */
    public int adSlotId;
    public boolean ready = false;
    public long loadTime = 0;

    public IntervalAd(Activity activity) {

    }

    public void loadAd(Activity activity, String slotId,
                       IAdClubListener.IntervalAdListener adListener) {
        destroy();
        // Integer.valueOf throws NumberFormatException for a non-numeric slot id, and the
        // exception leaves loadAd after destroy has already run.
        adSlotId = Integer.valueOf(slotId);
        screen = new FoxTbScreen(activity);
        screen.setAdListener(createListener(adListener));
        screen.loadAd(adSlotId);
    }

    public boolean showAd(Activity activity) {
        if (!isAdAvailable()) {
            return false;
        }
        // Showing means loading the stored slot again on the same screen; ready stays true until a
        // listener callback resets it.
        screen.loadAd(adSlotId);
        return true;
    }

    public boolean isAdAvailable() {
        if (screen == null) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        // Example: received at t=0, the ad is valid through t=1,800,000 ms and stops being valid
        // one millisecond later.
        boolean cached = (nowTime - loadTime) <= VALIDITY_MILLIS;
        return ready && cached;
    }

    private void reset() {
        ready = false;
        loadTime = 0;
    }

    private FoxListener createListener(IAdClubListener.IntervalAdListener adListener) {
        return new FoxListener() {
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            public void onCloseClick() {

            }

            public void onAdExposure() {
                // Clearing state on exposure means a second showAd returns false until a new
                // receipt arrives.
                reset();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            public void onAdActivityClose(String s) {
                reset();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            public void onFailedToReceiveAd() {
                notifyError(Integer.MIN_VALUE, "onFailedToReceiveAd", adListener);
            }

            // Both failure callbacks reset the state and report Integer.MIN_VALUE; only their
            // messages differ.
            public void onLoadFailed() {
                notifyError(Integer.MIN_VALUE, "onLoadFailed", adListener);
            }

            public void onReceiveAd() {
                if (adListener != null) {
                    adListener.onLoaded();
                }
                ready = true;
                loadTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onReady();
                }
            }

        };
    }

    private void notifyError(int code, String msg, IAdClubListener.IntervalAdListener adListener) {
        reset();
        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }

    public void destroy() {
        reset();
        if (screen != null) {
            // screen is nulled only when it existed, after being destroyed, while reset runs in
            // every case.
            screen.destroy();
            screen = null;
        }
    }

}
