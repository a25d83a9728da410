/*
 * Loads one interaction express ad through the TTAdSdk native loader, renders it, and holds it
 * until it is shown. loadAd keeps the first returned ad in mTTAd, registers it with
 * ExpressAdTracker, and attaches a download listener and an interaction listener before calling
 * render. Only the render-success callback marks the ad ready and stamps mLoadTime. isAdAvailable
 * and showAd read that state. Errors, dismissal and the show callback reset it through
 * clearAdState. release destroys the held ad and drops the native loader.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class IntervalAdLoader {
    /**
     * One hour in milliseconds (3600 * 1000 = 3,600,000). isAdAvailable reports a rendered ad
     * older than this as unavailable.
     */
    public static final long INTERVAL_MILLIS = 3600 * 1000L;
    public TTNativeExpressAd mTTAd;
    public TTAdNative mTTAdNative;
    /**
     * Only onRenderSuccess sets this. Errors, show and dismiss clear it, so it means "rendered and
     * not yet shown".
     */
    public boolean mHasReady = false;
    public long mLoadTime = 0;
    public IntervalAdLoader(Activity act) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(act);
    }
    public void loadAd(final Activity act, String adId, final IAdClubListener.IntervalAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 320) //期望模板广告view的size,单位dp
                .build();
        // Results arrive later through these callbacks, and the caller's listener is only ever
        // called from them, never directly from loadAd.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifyError(code, msg, listener);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null list, an empty list and a null first entry are all reported as "no fill"
                // with Integer.MIN_VALUE, after the ready state is reset.
                if (list == null || list.size() == 0) {
                    notifyError(Integer.MIN_VALUE, "no fill", listener);
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1). It replaces whatever
                // mTTAd held before.
                mTTAd = list.get(0);
                if (mTTAd == null) {
                    notifyError(Integer.MIN_VALUE, "no fill", listener);
                    return;
                }
                ExpressAdTracker.getInstance().track(act, mTTAd);
                mTTAd.setDownloadListener(createDownloadListener());
                setInteractionListener(mTTAd, listener);
                // Readiness comes later through onRenderSuccess or onRenderFail on the interaction
                // listener, so that listener must be attached before render is called.
                mTTAd.render();
            }
        });
    }
    private void notifyError(int code, String message, IAdClubListener.IntervalAdListener listener) {
        clearAdState();
        if (listener != null) {
            listener.onError(code, message);
        }

    }
    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // A finished download is registered with AppInstallManager under the app name. It
                // is removed again once the SDK reports the install.
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }
            @Override
            public void onInstalled(String fileName, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                             String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                             String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                             String appName) {
            }

            @Override
            public void onIdle() {
            }
        };
    }
    private void setInteractionListener(TTNativeExpressAd ad, IAdClubListener.IntervalAdListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                clearAdState();
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                // Showing uses up the ad: the reset makes isAdAvailable return false until a new
                // load renders. mTTAd itself is kept until release.
                clearAdState();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(final View view, final String msg, final int code) {
                notifyError(code, msg, listener);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // onLoaded runs before mHasReady and mLoadTime are set, so isAdAvailable called
                // inside onLoaded still returns false. Called inside onReady, it returns true.
                if (listener != null) {
                    listener.onLoaded();
                }
                mHasReady = true;
                mLoadTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onReady();
                }
            }
        });
    }
    public boolean isAdAvailable() {
        // Example: an ad rendered at t = 1,000,000 ms is still valid at t = 4,600,000, where the
        // difference equals INTERVAL_MILLIS exactly. It is invalid at t = 4,600,001.
        boolean valid = mTTAd != null && mHasReady
                && (System.currentTimeMillis() - mLoadTime) <= INTERVAL_MILLIS;
        return valid;
    }
    public boolean showAd(Activity act) {
        if (!isAdAvailable()) {
            return false;
        }
        // The ready flag stays set after this call until the SDK's onAdShow callback clears it.
        mTTAd.showInteractionExpressAd(act);
        return true;
    }
    private void clearAdState() {
        mHasReady = false;
        mLoadTime = 0;
    }
    public void release() {
        // ToutiaoAdPlatform removes this instance from its map right after calling release, and
        // the next load for that id builds a new loader.
        clearAdState();
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
        mTTAdNative = null;
    }


}
