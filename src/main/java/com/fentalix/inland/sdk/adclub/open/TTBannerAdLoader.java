/*
 * Loads a Bytedance banner express ad and reports it to a BannerAdListener once rendered. The
 * constructor creates the TTAdNative that loadBannerAd uses. The load listener keeps only the
 * first returned ad in expressAd, passes it to ExpressAdTracker, sets its slide interval, download
 * and interaction listeners, then renders it. Rendering ends in onRenderSuccess, which passes the
 * banner view to onLoaded, or in onRenderFail, which passes the error; destroy destroys the last
 * ad and drops adNative.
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

/**
 * 穿山甲 Banner 模板广告加载
 */
public class TTBannerAdLoader {
    public TTAdNative adNative;
    /**
     * Overwritten by each successful load, so destroy only destroys the most recent ad.
     */
    public TTNativeExpressAd expressAd;//单广告实例对象

    public TTBannerAdLoader(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    public void loadBannerAd(Activity activity, String slotId,
                             float width, float height, int intervalSeconds,
                             IAdClubListener.BannerAdListener listener) {
        // Width is truncated to int while height stays float, so 320.9 by 50.5 is requested as 320
        // by 50.5; the image size is fixed at 600 by 90.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setNativeAdType(1)
                .setExpressViewAcceptedSize((int) width, height)//广告展示的宽高
                .setImageAcceptedSize(600, 90)//宽高
                .build();
        TTAdNative.NativeExpressAdListener loadListener = createLoadListener(activity, intervalSeconds, listener);
        adNative.loadBannerExpressAd(slot, loadListener);
    }

    private TTAdNative.NativeExpressAdListener createLoadListener(
            Activity activity, int intervalSeconds,
            final IAdClubListener.BannerAdListener listener) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list and a null first entry both end in onError with
                // Integer.MIN_VALUE and "no fill"; any ads after the first are ignored.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                //获取加载的广告列表中的第一条广告
                TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                ExpressAdTracker.getInstance().track(activity, ad);
                expressAd = ad;
                // Seconds are converted to milliseconds, so an interval of 30 becomes 30000.
                expressAd.setSlideIntervalTime(intervalSeconds * 1000);//设置轮播间隔 ms
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(createDownloadListener());
                expressAd.setExpressInteractionListener(createInteractionListener(listener));
                // All listeners are attached before render so that its success or failure callback
                // reaches the caller's listener.
                expressAd.render();
                // The banner listener doubles as the close listener here, so choosing a dislike
                // reason removes the shown view and calls its onClosed.
                DislikeHelper.bindDislike(activity, ad, listener);
            }
        };
    }

    private TTNativeExpressAd.ExpressAdInteractionListener createInteractionListener(
            final IAdClubListener.BannerAdListener listener) {
        return new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String res, int code) {
                if (listener != null) {
                    listener.onError(code, res);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // A null view on success is treated as a failure with Integer.MIN_VALUE and an
                // empty message, so onLoaded only ever receives a non-null view.
                if (view == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onLoaded(view);
                }
            }
        };
    }

    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
        // adNative stays null afterwards, so loadBannerAd must not be called again on this
        // instance.
        adNative = null;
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
                // Finished downloads are recorded by app name and file name, and onInstalled
                // removes the entry by app name alone.
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }
        };
    }
}
