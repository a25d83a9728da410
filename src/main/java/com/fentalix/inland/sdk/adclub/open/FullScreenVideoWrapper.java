/*
 * Loads one full-screen video ad through TTAdNative, keeps it, and tracks whether it may still be
 * shown. loadFullScreenVideo first releases earlier state, builds an AdSlot sized to the screen,
 * and hands a load listener to the SDK. When that listener gets a non-null ad, it stores the ad,
 * attaches a download listener and an interaction listener, and only then sets ready and loadTime.
 * showFullScreenVideo plays the ad only while isAdValid holds. Showing, closing, skipping or any
 * load error clears those flags again. The static helpers are how the anonymous listeners read and
 * write the wrapper's fields.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quatano.floatwindow.DisplayUtil;

public class FullScreenVideoWrapper {
    // A loaded ad is only shown within one hour of loading
    public static final long VALID_DURATION = 60 * 60 * 1000L;
    /**
     * Set only by the load listener and dropped only by release, so it can stay non-null after the
     * ad was shown while ready is already false.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * True only from a successful load until the first show, close, skip or error clears it.
     */
    public boolean ready = false;
    /**
     * A new instance is created on every load; release sets it back to null.
     */
    public TTAdNative adNative;
    /**
     * Wall-clock millis of the last successful load; 0 means no load is current.
     */
    public long loadTime = 0L;

    /**
     * The activity is not used here; all SDK objects are created in loadFullScreenVideo.
     */
    public FullScreenVideoWrapper(Activity activity) {
    }


    /**
     * All three conditions must hold. After clearFlags loadTime is 0, so the elapsed time is the
     * whole current epoch value, far beyond one hour, and valid is false even apart from ready.
     */
    public boolean isAdValid() {
        boolean valid = (System.currentTimeMillis() - loadTime) <= VALID_DURATION;
        return fullScreenAd != null && ready && valid;
    }

    /**
     * Leaves fullScreenAd in place; only release also drops the ad and the TTAdNative.
     */
    private void clearFlags() {
        ready = false;
        loadTime = 0L;
    }

    public void loadFullScreenVideo(Activity activity, String adpId, IAdClubListener.FullScreenVideoAdListener listener) {
        // Clearing first keeps isAdValid false for the whole asynchronous load, so an old ad
        // cannot be shown while a new one is requested.
        release();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adpId)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidth(activity), DisplayUtil.getScreenHeight((Context) activity))
                .build();

        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The result arrives later through the listener built below; this method returns before
        // any ad is available.
        adNative.loadFullScreenVideoAd(adSlot, createLoadListener(activity, listener));
    }

    private void notifyError(int code, String msg, IAdClubListener.FullScreenVideoAdListener listener) {
        // Errors clear ready and loadTime before the caller hears of them, so isAdValid is already
        // false inside onError.
        clearFlags();
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    private TTAdNative.FullScreenVideoAdListener createLoadListener(final Activity activity, final IAdClubListener.FullScreenVideoAdListener listener) {
        return new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(FullScreenVideoWrapper.this, code, message, listener);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (null == ad) {
                    // A successful callback without an ad is treated like an SDK error, with
                    // Integer.MIN_VALUE and "no fill".
                    reportError(FullScreenVideoWrapper.this, Integer.MIN_VALUE, "no fill", listener);
                    return;
                }
                FullScreenVideoWrapper.setFullScreenAd(FullScreenVideoWrapper.this, ad);
                // A fresh download listener is attached to each loaded ad, so app downloads
                // started from it are recorded with AppInstallManager.
                getFullScreenAd(FullScreenVideoWrapper.this).setDownloadListener(getDownloadListener(FullScreenVideoWrapper.this));

                ExpressAdTracker.getInstance().track(activity, FullScreenVideoWrapper.getFullScreenAd(FullScreenVideoWrapper.this));
                ad.setFullScreenVideoAdInteractionListener(interactionListenerOf(FullScreenVideoWrapper.this, listener));

                // onLoaded fires before ready and loadTime are set, so isAdValid still returns
                // false inside onLoaded; callers that want to show at once should wait for
                // onReady.
                if (null != listener) {
                    listener.onLoaded();
                }

                // Ready and load time are set together here, which starts the one-hour window
                // checked by isAdValid.
                FullScreenVideoWrapper.setReady(FullScreenVideoWrapper.this, true);
                FullScreenVideoWrapper.setLoadTime(FullScreenVideoWrapper.this, System.currentTimeMillis());
                if (null != listener) {
                    listener.onReady();
                }
            }
        };
    }

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener createInteractionListener(final IAdClubListener.FullScreenVideoAdListener listener) {
        return new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Clearing the flags on show makes a later showFullScreenVideo return false for
                // this ad until a new load succeeds.
                resetState(FullScreenVideoWrapper.this);
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                resetState(FullScreenVideoWrapper.this);
                if (null != listener) {
                    listener.onAdDismiss();
                }
            }

            // Video completion is not forwarded to the caller; only show, click, close and skip
            // are.
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {
                resetState(FullScreenVideoWrapper.this);
                if (null != listener) {
                    listener.onAdSkip();
                }
            }
        };
    }

    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // A finished download is recorded as a pending install keyed by app name;
                // onInstalled removes the same key.
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }
        };
    }

    /**
     * Returns true once the show call is issued, not when the ad has appeared; appearance is
     * reported through onAdShow.
     */
    public boolean showFullScreenVideo(Activity activity) {
        if (!isAdValid()) {
            return false;
        }
        fullScreenAd.showFullScreenVideoAd(activity);
        return true;
    }

    /**
     * Resets everything a load sets, so a following isAdValid is false and a new load starts from
     * scratch.
     */
    public void release() {
        clearFlags();
        fullScreenAd = null;
        adNative = null;
    }

    /**
     * Static helpers used by the anonymous listeners to reach this wrapper's private members and
     * fields; each setter returns the value it stored.
     */
    public static void reportError(FullScreenVideoWrapper wrapper, int i, String s, IAdClubListener.FullScreenVideoAdListener listener) {
        wrapper.notifyError(i, s, listener);
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoWrapper wrapper) {
        return wrapper.fullScreenAd;
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoWrapper wrapper, TTFullScreenVideoAd fullScreenVideoAd) {
        wrapper.fullScreenAd = fullScreenVideoAd;
        return wrapper.fullScreenAd;
    }

    public static void resetState(FullScreenVideoWrapper wrapper) {
        wrapper.clearFlags();
    }

    public static TTAppDownloadListener getDownloadListener(FullScreenVideoWrapper wrapper) {
        return wrapper.createDownloadListener();
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListenerOf(FullScreenVideoWrapper wrapper, IAdClubListener.FullScreenVideoAdListener listener) {
        return wrapper.createInteractionListener(listener);
    }

    public static boolean setReady(FullScreenVideoWrapper wrapper, boolean ready) {
        wrapper.ready = ready;
        return wrapper.ready;
    }

    public static long setLoadTime(FullScreenVideoWrapper wrapper, long loadTime) {
        wrapper.loadTime = loadTime;
        return wrapper.loadTime;
    }
}
