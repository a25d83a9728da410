/*
 * Loads and shows one KsAdSDK interstitial at a time. load clears any previous ad, requests
 * through the SDK load manager and keeps only the first ad returned. adLoaded and loadedTimeMillis
 * then mark that ad ready for up to AD_VALID_MILLIS. The ad being shown, dismissed or skipped, a
 * play error and a load error all clear that state through resetState. After onAdShow fires,
 * isReady stays false until the next load.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.quatano.floatwindow.LogUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KsInterstitialAdLoader {

    // A loaded ad is only shown within one hour after loading.
    public static final long AD_VALID_MILLIS = 3600000L;

    /**
     * Holds the ad from the latest successful load; release sets it back to null.
     */
    public KsInterstitialAd interstitialAd;

    public boolean adLoaded = false;
    public long loadedTimeMillis = 0;

    public KsInterstitialAdLoader(Activity act) {
    }

    private void resetState() {
        adLoaded = false;
        loadedTimeMillis = 0;
    }

    /**
     * Needs a non-null ad, adLoaded set, and at most AD_VALID_MILLIS elapsed. Example: an ad
     * loaded at 1,000,000 ms is still ready at 4,600,000, because the difference of 3,600,000
     * equals the limit. At 4,600,001 it is no longer ready.
     */
    public boolean isReady() {
        boolean cacheValid = System.currentTimeMillis() - loadedTimeMillis <= AD_VALID_MILLIS;
        return !(interstitialAd == null || !adLoaded || !cacheValid);
    }

    /**
     * adId must parse as a long after trimming. If it does not, Long.valueOf throws
     * NumberFormatException out of load, after release has already cleared the previous ad and
     * before any request is made.
     */
    public void load(Activity activity, String adId, final IAdClubListener.IntervalAdListener adListener) {
        release();
        long posId = Long.valueOf(adId.trim());
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                handleError(code, msg, adListener);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // A null or empty list, or a null first element, is reported as Integer.MIN_VALUE
                // "no fill" through handleError, which also clears the ready flags. Any ads after
                // the first are ignored.
                if (adList == null || adList.isEmpty()) {
                    handleError(Integer.MIN_VALUE, "no fill", adListener);
                    return;
                }

                interstitialAd = adList.get(0);
                if (interstitialAd == null) {
                    handleError(Integer.MIN_VALUE, "no fill", adListener);
                    return;
                }

                interstitialAd.setAdInteractionListener(createInteractionListener(adListener));
                // onLoaded fires before adLoaded and the timestamp are set, so isReady called
                // inside onLoaded returns false. onReady fires after the state is set, and it is
                // the first point where show can succeed.
                if (adListener != null) {
                    adListener.onLoaded();
                }

                adLoaded = true;
                loadedTimeMillis = System.currentTimeMillis();

                if (adListener != null) {
                    adListener.onReady();
                }
            }
        });
    }

    private KsInterstitialAd.AdInteractionListener createInteractionListener(final IAdClubListener.IntervalAdListener adListener) {
        return new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.log("KS_Interstitial", "onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                LogUtil.log("KS_Interstitial", "onAdShow");
                // Clearing the ready flags as soon as the ad shows stops the same ad from being
                // shown again.
                KsInterstitialAdLoader.this.resetState();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdClosed() {
                // Only logs; the caller's onAdDismiss comes from onPageDismiss instead.
                LogUtil.log("KS_Interstitial", "onAdClosed");
            }

            @Override
            public void onPageDismiss() {
                LogUtil.log("KS_Interstitial", "onPageDismiss");
                KsInterstitialAdLoader.this.resetState();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            @Override
            public void onVideoPlayError(int reason, int playDuration) {
                LogUtil.log("KS_Interstitial", "onVideoPlayError");
                KsInterstitialAdLoader.this.resetState();
                KsInterstitialAdLoader.this.handleError(reason, "onVideoPlayError", adListener);
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtil.log("KS_Interstitial", "onVideoPlayEnd");
            }

            @Override
            public void onVideoPlayStart() {
                LogUtil.log("KS_Interstitial", "onVideoPlayStart");
            }

            @Override
            public void onSkippedAd() {
                LogUtil.log("KS_Interstitial", "onSkippedAd");
                KsInterstitialAdLoader.this.resetState();
                if (adListener != null) {
                    adListener.onAdSkip();
                }
            }
        };
    }

    /**
     * Returns false unless isReady passes. A true result means showInterstitialAd was called with
     * sound enabled, not that the ad appeared; appearance is reported through onAdShow.
     */
    public boolean show(Activity activity) {
        if (!isReady()) {
            return false;
        }

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .build();

        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        return true;
    }

    private void handleError(int code, String msg, IAdClubListener.IntervalAdListener adListener) {
        // Clears the ready flags before notifying the listener, so a listener that checks isReady
        // during onError sees false.
        resetState();

        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }

    /**
     * Clears the flags and drops the ad reference, so isReady is false until another load
     * succeeds.
     */
    public void release() {
        resetState();
        interstitialAd = null;
    }
}
