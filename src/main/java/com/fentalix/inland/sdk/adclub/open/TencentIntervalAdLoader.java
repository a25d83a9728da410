/*
 * Loads and shows an interstitial from the Tencent ad SDK and tracks whether the loaded ad can
 * still be shown. loadIntervalAd destroys any previous ad, then creates a UnifiedInterstitialAD
 * and calls loadAD. Its listener marks the ad ready and stamps loadTime on receipt, and clears
 * both on open, close or error. showIntervalAd shows only when isReady finds an ad object, the
 * ready flag and an age within validDuration, so each load supports one show.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 腾讯广点通 插屏广告
 */
public class TencentIntervalAdLoader {
    public UnifiedInterstitialAD interstitialAd;
    public boolean ready = false;
    public long loadTime = 0;
    /**
     * 2,700,000 ms, that is 45 minutes, from receipt to the latest allowed show.
     */
    public static final long validDuration = 45 * 60 * 1_000;

    public TencentIntervalAdLoader(Activity activity) {

    }

    public void loadIntervalAd(Activity activity, String adPlaceId, String adId, final IAdClubListener.IntervalAdListener listener) {
        destroy();

        interstitialAd = new UnifiedInterstitialAD(activity, adId, createAdListener(activity, listener));
        // 设置视频播放策略
        interstitialAd.setVideoPlayPolicy(1);
        interstitialAd.loadAD();
    }

    public boolean isReady() {
        // Example: an ad received at t = 1,000 is showable until t = 2,701,000 and not after.
        // After resetState, loadTime is 0, which fails this test for any current clock.
        boolean durationLimit = System.currentTimeMillis() - loadTime <= validDuration;
        return interstitialAd != null && ready && durationLimit;
    }

    public boolean showIntervalAd(Activity activity) {
        if (!isReady()) {
            return false;
        }
        interstitialAd.show(activity);
        return true;
    }

    private UnifiedInterstitialADListener createAdListener(Activity activity, final IAdClubListener.IntervalAdListener adListener) {
        UnifiedInterstitialADListener adClubListener = new UnifiedInterstitialADListener() {
            // Order matters here: onLoaded runs while ready is still false, and onReady runs after
            // the flag and timestamp are set, so only onReady can rely on isReady.
            @Override
            public void onADReceive() {
                if (adListener != null) {
                    adListener.onLoaded();
                }
                ready = true;
                loadTime = System.currentTimeMillis();

                if (adListener != null) {
                    adListener.onReady();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                int errorCode = Integer.MIN_VALUE;
                String errorMsg = "onNoAD";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                notifyError(errorCode, errorMsg, adListener);
            }

            // Resetting on open is what limits each load to one show.
            @Override
            public void onADOpened() {
                resetState();

                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                resetState();

                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }
        };

        return adClubListener;
    }

    private void notifyError(int errorCode, String errorMsg, IAdClubListener.IntervalAdListener adListener) {
        // State is cleared first, so isReady is already false when onError runs.
        resetState();

        if (adListener != null) {
            adListener.onError(errorCode, errorMsg);
        }
    }

    private void resetState() {
        ready = false;
        loadTime = 0;
    }

    /**
     * Also run first by each load. Exceptions from close or destroy are printed and swallowed, so
     * the field is still set to null afterwards.
     */
    public void destroy() {
        resetState();
        if (interstitialAd != null) {
            try {
                interstitialAd.close();
                interstitialAd.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        interstitialAd = null;
    }
}
