/*
 * Loads one native express ad through the ad SDK and reports it to a NativeAdListener. The
 * constructor creates the TTAdNative used by every load. On load, the first returned ad gets a
 * download listener, is uploaded through ExpressAdTracker.sendLog, and is stored in nativeAd for
 * destroy. It then gets an interaction listener and is rendered, and a dislike handler is bound
 * through DislikeHelper. The caller receives the ad's view only from onRenderSuccess, not at load
 * time. Finished downloads and installs are recorded in AppInstallManager.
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
 * 信息流广告管理类
 */
public class NativeAdManager {

    /**
     * Created once in the constructor and cleared by destroy. loadNativeAd dereferences it, so
     * loading after destroy throws NullPointerException.
     */
    public TTAdNative adNative;
    /**
     * Last loaded ad; each successful load overwrites it without destroying the previous one.
     */
    public TTNativeExpressAd nativeAd;

    public NativeAdManager(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * 加载信息流广告
     *
     * @param activity     指定的Activity
     * @param adId         代码位ID
     * @param imgWidth     信息流广告宽度
     * @param imgHeight    信息流广告高度
     * @param adListener   广告回调
     */
    public void loadNativeAd(Activity activity, String adId, float imgWidth, float imgHeight,
                             IAdClubListener.NativeAdListener adListener) {

        // Requests a single ad. Width and height go to setExpressViewAcceptedSize as given, in
        // whatever units the caller uses.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imgWidth, imgHeight)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                if (null != adListener) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list and a null first element are both reported as "no fill"
                // with Integer.MIN_VALUE; any ads after the first are ignored.
                if (ads == null || ads.isEmpty()) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                // 设置Apk下载监听
                ad.setDownloadListener(createDownloadListener());

                // Upload happens before rendering and is skipped when the log-upload flag is off.
                ExpressAdTracker.getInstance().sendLog(activity, ad);

                // 记录广告对象，用于释放资源
                nativeAd = ad;
                // Interrupting video playback is allowed for this ad.
                ad.setCanInterruptVideoPlay(true);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != adListener) {
                            adListener.onClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (null != adListener) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (null != adListener) {
                            adListener.onError(code, msg);
                        }
                    }

                    // A successful render is the only path to onLoaded. A null view is reported as
                    // an error with Integer.MIN_VALUE and an empty message.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (view == null) {
                            if (null != adListener) {
                                adListener.onError(Integer.MIN_VALUE, "");
                            }
                            return;
                        }
                        if (null != adListener) {
                            adListener.onLoaded(view);
                        }
                    }
                });

                // Rendering is asynchronous; its outcome arrives at onRenderSuccess or
                // onRenderFail above, which is why the listener is set first.
                ad.render();

                // Binds the dislike handling to the same activity and caller listener once the ad
                // has been set up.
                DislikeHelper.bindDislike(activity, ad, adListener);
            }
        });
    }

    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
                //下载暂停回调
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFinished(long l, String filename, String packageName) {
                // A completed download is recorded by package name and file name, so
                // AppInstallManager can track it until installation.
                AppInstallManager.getInstance().addPendingInstall(packageName, filename);
            }

            @Override
            public void onInstalled(String fileName, String packageName) {
                // Installation removes the entry by package name alone.
                AppInstallManager.getInstance().removePendingInstall(packageName);
            }
        };
    }

    /** 释放资源 */
    public void destroy() {
        // The ad is destroyed and adNative is dropped, but the nativeAd reference itself is kept.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        adNative = null;
    }

    public void load(Activity activity, String adId, float imgWidth, float imgHeight, IAdClubListener.NativeAdListener listener) {
        loadNativeAd(activity, adId, imgWidth, imgHeight, listener);
    }
}
