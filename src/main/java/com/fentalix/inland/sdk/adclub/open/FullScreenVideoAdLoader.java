/*
 * Loads and shows a PBInterstitial and tracks whether the loaded ad may still be shown.
 * loadInterstitial destroys any earlier ad, creates a new one and attaches a listener. When the ad
 * loads, the listener sets loaded and loadTime; display, dismissal or any error clears them
 * through resetState. isAdAvailable combines the ad reference, the loaded flag, the SDK's isReady
 * and a 30-minute age limit, and showInterstitial calls show() only when it returns true. loadAd,
 * isReady and show only delegate.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.win.opensdk.PBError;
import com.win.opensdk.PBInterstitial;
import com.win.opensdk.PBInterstitialListener;

/**
 * 全屏视频广告适配器
 */
public class FullScreenVideoAdLoader {

    public PBInterstitial interstitialAd;


    /**
     * 30 × 60 × 1000 = 1,800,000 ms, the age after loadTime beyond which isAdAvailable rejects the
     * ad.
     */
    public static final long AD_VALID_DURATION_MS = 30 * 60 * 1000L;

    // 广告加载状态
    public boolean loaded = false;
    /**
     * Zero means no load is recorded; it is cleared together with loaded.
     */
    public long loadTime = 0;


    public FullScreenVideoAdLoader(Activity activity) {
    }

    public void loadInterstitial(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        // Starting with destroy() clears loaded and loadTime, so show() cannot reach the earlier
        // ad while the new one loads.
        destroy();

        interstitialAd = new PBInterstitial(activity, adId);
        interstitialAd.setInterstitialListener(createInterstitialListener(activity, listener));
        interstitialAd.load();
    }

    private PBInterstitialListener createInterstitialListener(Activity activity, IAdClubListener.FullScreenVideoAdListener adListener) {
        return new PBInterstitialListener() {
            @Override
            public void onLoaded() {
                // The field is null when destroy() ran after load() started, so a late success
                // becomes an error instead.
                if (getInterstitialAd() == null) {
                    dispatchError(Integer.MIN_VALUE, "no fill", adListener);
                    return;
                }

                // onLoaded reaches the listener before the state is set, so isReady() called from
                // inside it still returns false; onReady follows once the ad counts as available.
                if (adListener != null) {
                    adListener.onLoaded();
                }

                // 标记为已加载并记录加载时间
                setLoaded(true);
                setLoadTime(System.currentTimeMillis());

                if (adListener != null) {
                    adListener.onReady();
                }
            }

            @Override
            public void onClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialDisplayed() {
                // 广告展示后清除加载状态
                resetAdState(FullScreenVideoAdLoader.this);
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onInterstitialShowFail(String error) {
                dispatchError(Integer.MIN_VALUE, error, adListener);
            }

            @Override
            public void onInterstitialDismissed() {
                // 广告关闭后清除加载状态
                resetAdState(FullScreenVideoAdLoader.this);
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            @Override
            public void onFail(PBError error) {
                int errorCode = error != null ? error.getCode() : Integer.MIN_VALUE;
                String errorMsg = error != null ? error.getMsg() : "onFail";
                dispatchError(errorCode, errorMsg, adListener);
            }
        };
    }

    public boolean showInterstitial(Activity activity) {

        if (isAdAvailable()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    public boolean isAdAvailable() {
        long now = System.currentTimeMillis();
        // 广告加载后 30 分钟内有效
        boolean isValid = (now - loadTime) <= AD_VALID_DURATION_MS;
        // The SDK's isReady() is checked as well, since the local flag only records that the load
        // callback ran.
        return interstitialAd != null && loaded && interstitialAd.isReady() && isValid;
    }

    private PBInterstitial getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * 统一错误回调并重置状态
     */
    private void dispatchError(int errorCode, String errorMsg, IAdClubListener.FullScreenVideoAdListener adListener) {
        // Resetting before notifying means the listener sees isReady() as false if it asks from
        // inside onError.
        resetState();
        if (adListener != null) {
            adListener.onError(errorCode, errorMsg);
        }
    }

    private static void resetAdState(FullScreenVideoAdLoader loader) {
        loader.resetState();
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    private void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    private void resetState() {
        loaded = false;
        loadTime = 0;
    }

    public void destroy() {
        resetState();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    public void loadAd(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        loadInterstitial(activity, adId, listener);
    }

    public boolean isReady() {
        return isAdAvailable();
    }

    public boolean show(Activity activity) {
        return showInterstitial(activity);
    }
}
