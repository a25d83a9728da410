package com.quatano.floatwindow;

import android.app.Activity;

import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

/** The home tab's timed ad: an interstitial slot loaded and shown when ready. */
public class HomeAdManager {

    public static boolean isAdEnabled(long interval) {
        return interval > 0 && !IAdSDK.Config.isAdDisableAll();
    }

    public static void showAd(Activity activity, String unitId, boolean preloadOnly, AdHelper.AdListener listener) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError();
            return;
        }
        IAdSDK.Interval.load(activity, unitId, new IAdListener.InterstitialAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (listener != null) listener.onError();
            }

            @Override
            public void onInteractionLoad() {
            }

            @Override
            public void onReady() {
                if (preloadOnly || activity.isFinishing()) return;
                if (IAdSDK.Interval.show(activity, unitId)) {
                    if (listener != null) listener.onShow();
                } else if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdDismiss() {
                if (listener != null) listener.onClose();
            }
        });
    }

    public static void hideAd(Activity activity, String unitId) {
        if (activity != null) IAdSDK.Interval.destroy(activity, unitId);
    }
}
