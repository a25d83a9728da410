/*
 * Loads one splash ad through the open ad SDK, sized to the screen, and hands its view to the
 * caller, who then places it with showSplashView. On load it registers the ad with
 * ExpressAdTracker and forwards click, show, skip and time-over events to the caller's listener.
 * It also connects download events to AppInstallManager: a finished download queues the file for a
 * later install prompt, and an installed app removes its entry. SDK errors, a null ad and a null
 * splash view all reach onError, and a timeout reaches onTimeout.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quatano.floatwindow.DisplayUtil;

public class SplashAdLoader {

    /**
     * timeoutMs is passed to loadSplashAd as the load timeout.
     */
    public void loadAd(Activity activity, String adId, int timeoutMs, ViewGroup decorView,
                       IAdClubListener.SplashAdListener adListener) {
        // 创建TTAdNative对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DisplayUtil.getScreenWidth(activity),
                        DisplayUtil.getScreenHeight(activity))
                .build();
        adNative.loadSplashAd(adSlot, createSplashListener(activity, adListener), timeoutMs);
    }

    private TTAdNative.SplashAdListener createSplashListener(Context context,
                                                             IAdClubListener.SplashAdListener adListener) {
        return new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                if (adListener != null) {
                    adListener.onError(i, s);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    if (adListener != null) {
                        // A null ad reports Integer.MIN_VALUE with an empty message, while a null
                        // view reports the same code with "no fill".
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                // Tracking and listener setup run before the view check, so they also happen for
                // an ad whose view turns out to be null.
                ExpressAdTracker.getInstance().track(context, ad);
                ad.setSplashInteractionListener(createInteractionListener(adListener));
                ad.setDownloadListener(createDownloadListener(context));
                View ttSplashView = ad.getSplashView();
                if (ttSplashView == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }

                if (adListener != null) {
                    // The first argument is always 0 here; the view is what the caller later
                    // passes to showSplashView as realObj.
                    adListener.onSplashAdLoad(0, ttSplashView);
                }
            }

            @Override
            public void onTimeout() {
                if (adListener != null) {
                    adListener.onTimeout();
                }
            }
        };
    }

    private TTSplashAd.AdInteractionListener createInteractionListener(
            IAdClubListener.SplashAdListener adListener) {
        return new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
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

            @Override
            public void onAdTimeOver() {
                if (adListener != null) {
                    adListener.onAdTimeOver();
                }
            }

        };
    }

    private TTAppDownloadListener createDownloadListener(Context context) {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            // appName becomes the queue key and fileName becomes the file path, so a second
            // finished download under the same app name replaces the first entry.
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                //当下载完成之后
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                // Removing by app name drops the entry if no prompt has consumed it yet; otherwise
                // the call has no effect.
                AppInstallManager.getInstance().removePendingInstall(appName);
            }

            @Override
            public void onIdle() {

            }
        };
    }

    /**
     * Returns false when either argument is null or realObj is not a View. Otherwise the view is
     * detached from any earlier parent, the container is cleared, and the view becomes its only
     * child.
     */
    public boolean showSplashView(ViewGroup container, Object realObj) {
        if (container != null && realObj != null) {
            if (!(realObj instanceof View)) {
                return false;
            }
            View splashView = (View) realObj;
            // A View can have only one parent, and addView throws IllegalStateException unless the
            // old parent removes it first.
            if (splashView.getParent() != null) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            container.removeAllViews();
            container.addView(splashView);
            return true;
        }
        return false;
    }

}
