/*
 * Loads and shows a full-screen interstitial from the Tencent ad SDK and tracks whether a loaded
 * ad may still be shown. Each loadFullScreenVideo first tears down any previous ad, then creates a
 * UnifiedInterstitialAD. The ad's listener sets ready and loadTime on receipt and clears them on
 * open, close or error. isReady combines the ad reference, the ready flag and an age limit, and
 * showFullScreenVideo shows only when isReady passes, so one load allows at most one show.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 腾讯广点通 全屏视频
 */
public class TencentFullScreenVideoLoader {
    public boolean ready = false;
    public long loadTime = 0;
    /**
     * 45 * 60 * 1000 = 2,700,000 ms, so an ad received more than 45 minutes ago counts as not
     * ready.
     */
    public static final long validDuration = 45 * 60 * 1_000;
    public UnifiedInterstitialAD interstitialAd;

    public TencentFullScreenVideoLoader(Activity activity) {

    }

    public void loadFullScreenVideo(Activity activity, String adPlaceId, String adId, final IAdClubListener.FullScreenVideoAdListener listener) {
        destroy();
        interstitialAd = new UnifiedInterstitialAD(activity, adId, createAdListener(activity, listener));
        // 设置视频播放策略
        interstitialAd.setVideoPlayPolicy(1);
        // 加载广告
        interstitialAd.loadFullScreenAD();
    }

    public boolean isReady() {
        // After resetState, loadTime is 0, so this age check fails for any current clock; the
        // ready flag blocks the show as well.
        boolean durationLimit = System.currentTimeMillis() - loadTime <= validDuration;
        return interstitialAd != null && ready && durationLimit;
    }

    public boolean showFullScreenVideo(Activity activity) {
        if (!isReady()) {
            return false;
        }
        interstitialAd.showFullScreenAD(activity);
        return true;
    }

    private UnifiedInterstitialADListener createAdListener(Activity activity, final IAdClubListener.FullScreenVideoAdListener adListener) {
        UnifiedInterstitialADListener adClubListener = new UnifiedInterstitialADListener() {
            // onLoaded fires before ready and loadTime are set, so isReady returns false if called
            // from onLoaded and true if called from onReady.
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

            // Clearing state on open makes isReady false once the ad is shown, so a second show
            // needs a new load.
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

    private void notifyError(int errorCode, String errorMsg, IAdClubListener.FullScreenVideoAdListener adListener) {
        // Every error clears the ready state before the caller hears of it.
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
     * Also called at the start of each load, so the old ad is closed and destroyed before the
     * field is replaced.
     */
    public void destroy() {
        resetState();

        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }
}
