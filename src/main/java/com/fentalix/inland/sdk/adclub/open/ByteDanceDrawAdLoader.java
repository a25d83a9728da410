/*
 * Requests up to three draw-style express ads from TTAdSdk for one placement, renders each one,
 * and reports the rendered views to a DrawAdListener as a single batch. loadDrawAd builds an
 * AdSlot sized to the screen. In the load callback, each non-null ad is passed to
 * ExpressAdTracker, given a download listener and an interaction listener, and then rendered. A
 * shared counter, starting at the list size, is decremented by the render callbacks. When it runs
 * out, the listener gets onLoaded with the views that rendered, or onError "no fill" if none did.
 * Download callbacks add entries to and remove them from AppInstallManager's pending-install list.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quatano.floatwindow.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for byte draw ad.
 */
public class ByteDanceDrawAdLoader {

    /**
     * Each ad gets its own instance, and only two events do anything. A finished download is
     * recorded as pending install under its app name and file name. A later install removes that
     * entry by app name.
     */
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
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }
        };
    }

    public void loadDrawAd(final Activity activity, String id, int count,
                           final IAdClubListener.DrawAdListener listener) {
        final Context context = activity;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        // 最多请求3条广告
        if (count > 3) {
            count = 3;
        }
        // adNumber is the capped count: a requested 5 becomes 3, while a requested 2 stays 2.
        final int adNumber = count;
        // The express view is asked for at the screen width and height reported by DisplayUtil for
        // this activity.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(adNumber) //请求广告数量,最多3条
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidth(activity)
                , DisplayUtil.getScreenHeight(activity)) //期望模板广告view的size
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK load errors keep their own code and message, unlike the no-fill cases below,
                // which use Integer.MIN_VALUE.
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                List<View> views = new ArrayList<>();
                // A one-element array, so the anonymous render callbacks can decrement a shared
                // count. It starts at the list size and each render success or failure takes one
                // off. For example, with three ads where one fails to render, it goes 3, 2, 1, 0,
                // and onLoaded receives the two rendered views.
                int[] remainingAdCount = new int[]{ads.size()};
                for (TTNativeExpressAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }

                    // Every ad is passed to the tracker, with the activity as context, before its
                    // listeners are set and it is rendered.
                    ExpressAdTracker.getInstance().track(context, ad);
                    // 是否设置允许在旋转WebView中断播放视频
                    ad.setCanInterruptVideoPlay(true);
                    // 设置下载监听
                    ad.setDownloadListener(createDownloadListener());
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            if (listener != null) {
                                listener.onClick(view);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            if (listener != null) {
                                listener.onAdShow(view);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            // A failed render still counts down, so one bad ad does not hold back
                            // delivery of the others once they finish.
                            remainingAdCount[0]--;
                            if (remainingAdCount[0] <= 0) {
                                if (views.isEmpty()) {
                                    if (listener != null) {
                                        listener.onError(Integer.MIN_VALUE, "no fill");
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onLoaded(views);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            remainingAdCount[0]--;
                            // Views are collected in the order their render callbacks arrive,
                            // which need not match the order of the ads list.
                            views.add(view);
                            // 直到加载完所有广告返回数组个数才展示
                            if (remainingAdCount[0] <= 0) {
                                if (views.isEmpty()) {
                                    if (listener != null) {
                                        listener.onError(Integer.MIN_VALUE, "no fill");
                                    }

                                } else {
                                    if (listener != null) {
                                        listener.onLoaded(views);
                                    }
                                }
                            }
                        }
                    });
                    // render is what leads to onRenderSuccess or onRenderFail, so the counter
                    // moves only for ads that reached this call.
                    ad.render();
                }
            }
        });
    }


    public void release() {
    }
}
