/*
 * Wraps one Baidu FullScreenVideoAd at a time and tracks whether it may be shown. loadAd drops any
 * previous ad and starts a new load. The SDK listener marks the ad ready with a timestamp only
 * once its video has downloaded, and clears that state when the ad shows, closes or fails. showAd
 * and isAdReady depend on this state plus the SDK's own isReady, and show and isReady simply call
 * them.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class BaiduFullScreenVideoAdapter {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, so a downloaded ad counts as ready for 30 minutes after
     * onVideoDownloadSuccess.
     */
    public static final long VALID_DURATION_MS = 30 * 60 * 1000;
    public FullScreenVideoAd fullScreenAd;
    public boolean ready = false;
    public long loadTime = 0;

    /**
     * The Activity argument is ignored; the ad object is only created in loadAd.
     */
    public BaiduFullScreenVideoAdapter(Activity activity) {
    }

    public boolean isAdReady() {
        // Example: if the video downloaded at time T, a check at T plus 29 minutes passes the age
        // test and one at T plus 31 minutes fails; after clearState, a loadTime of 0 makes the age
        // test fail as well.
        boolean isNotExpired = (System.currentTimeMillis() - loadTime) <= VALID_DURATION_MS;
        return fullScreenAd != null && ready && fullScreenAd.isReady() && isNotExpired;
    }

    public void loadAd(Activity activity, String placementId,
                       final IAdClubListener.FullScreenVideoAdListener listener) {
        // Clearing first stops a ready flag left by the previous ad from making the new,
        // still-loading ad look showable.
        release();
        fullScreenAd = new FullScreenVideoAd(activity, placementId, createAdListener(activity, listener));
        fullScreenAd.load();
    }

    public boolean showAd(Activity activity) {
        if (isAdReady()) {
            fullScreenAd.show();
            return true;
        }
        return false;
    }

    public void release() {
        clearState();
        fullScreenAd = null;
    }

    private FullScreenVideoAd.FullScreenVideoAdListener createAdListener(Activity activity,
                                           final IAdClubListener.FullScreenVideoAdListener adListener) {
        return new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (adListener != null) {
                    adListener.onLoaded();
                }
            }

            @Override
            public void onAdShow() {
                // Clearing on show makes isAdReady false afterwards, so showAd returns false
                // instead of showing the same ad twice.
                clearState();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                ready = true;
                loadTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onReady();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                clearState();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                forwardError(Integer.MIN_VALUE, reason, adListener);
            }

            @Override
            public void onAdSkip(float playScale) {
                if (adListener != null) {
                    adListener.onAdSkip();
                }
            }
        };
    }

    private void clearState() {
        ready = false;
        loadTime = 0;
    }

    private void forwardError(int code, String message,
                              IAdClubListener.FullScreenVideoAdListener adListener) {
        clearState();
        if (adListener != null) {
            adListener.onError(code, message);
        }
    }

    public boolean show(Activity activity) {
        return showAd(activity);
    }

    public boolean isReady() {
        return isAdReady();
    }
}
