/*
 * Loads a splash ad through TTSplashAd and shows it in a container the caller supplies.
 * loadSplashAd destroys any earlier ad, creates a new one with a display listener, builds an
 * AdSlot sized to the screen, and starts the load with a separate load callback and the caller's
 * timeout. The load callback reports timeout, failure or success; success only signals readiness,
 * and the caller must then call showSplashAd to put the ad into a view. The splashAd field is
 * shared by loading, the success check, showing and destroy().
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.quatano.floatwindow.DisplayUtil;

/**
 * 开屏广告适配器
 */
public class SplashLoader {

    public TTSplashAd splashAd;

    /**
     * 加载开屏广告
     */
    public void loadSplashAd(Activity activity, String adId, int tolerateTimeout,
                             ViewGroup container, IAdClubListener.SplashAdListener listener) {
        // Destroying first means the field never refers to an earlier ad once a new load starts.
        destroy();

        splashAd = new TTSplashAd(activity, adId);
        splashAd.setTTAdSplashListener(createAdListener(listener));

        // The requested image size is the screen's width and height as reported by DisplayUtil.
        AdSlot slot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(DisplayUtil.getScreenWidth(activity), DisplayUtil.getScreenHeight((Context) activity))
                .build();

        // tolerateTimeout is handed to the SDK unchanged, and its expiry is reported through
        // onAdLoadTimeout.
        splashAd.loadAd(slot, createLoadCallback(activity, listener), tolerateTimeout);
    }

    private TTSplashAdLoadCallback createLoadCallback(Context context, IAdClubListener.SplashAdListener adListener) {
        return new TTSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                if (adListener != null) {
                    adListener.onTimeout();
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // A null AdError is still reported, with Integer.MAX_VALUE and a fixed message.
                int errorCode = adError != null ? adError.code : Integer.MAX_VALUE;
                String errorMsg = adError != null ? adError.message : "onNoAD";
                if (adListener != null) {
                    adListener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // A destroy() between load and success nulls the field, and the caller then gets
                // an error with an empty message rather than a load event.
                if (splashAd == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                if (adListener != null) {
                    // Success passes the fixed value 7 and no ad object; the loaded ad stays in
                    // splashAd for showSplashAd.
                    adListener.onSplashAdLoad(7, null);
                }
            }
        };
    }

    private TTSplashAdListener createAdListener(IAdClubListener.SplashAdListener adListener) {
        return new TTSplashAdListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                if (adListener != null) {
                    // The SDK's dismissal reaches the caller as onAdTimeOver.
                    adListener.onAdTimeOver();
                }
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (adListener != null) {
                    adListener.onAdSkip();
                }
            }
        };
    }

    /**
     * 展示开屏广告
     */
    public boolean showSplashAd(ViewGroup container, Object device) {
        // Returns false when there is no container or before a load has created splashAd; it does
        // not check whether the load has succeeded.
        if (container != null && splashAd != null) {
            splashAd.showAd(container);
            return true;
        }
        return false;
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }

    public void loadAd(Activity activity, String adId, int tolerateTimeout,
                       ViewGroup container, IAdClubListener.SplashAdListener listener) {
        loadSplashAd(activity, adId, tolerateTimeout, container, listener);
    }

    public boolean showAd(ViewGroup container, Object device) {
        return showSplashAd(container, device);
    }
}
