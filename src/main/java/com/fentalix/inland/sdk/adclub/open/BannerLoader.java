/*
 * Wraps a mediation-SDK banner ad for one caller. loadBannerAd first releases any earlier banner
 * through destroy, builds a new TTBannerViewAd with a refresh interval and a close button, and
 * requests it with an AdSlot. Two anonymous callbacks forward events to the caller's
 * BannerAdListener. The load callback turns a successful load into onLoaded with the banner's
 * view, or into onError. The banner listener relays show, click and close. The bannerAd field is
 * shared by loading, the load callback and destroy, so whichever banner is current when a callback
 * fires is the one it reads.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

/**
 * Banner广告加载器
 */
public class BannerLoader {

    /**
     * Holds the current banner; it is null before the first load and after destroy. The load
     * callback reads this field rather than a captured local, so a destroy or reload before the
     * callback changes what it sees.
     */
    public TTBannerViewAd bannerAd;

    /**
     * The activity argument is not stored; each load uses the activity passed to that call.
     */
    public BannerLoader(Activity activity) {
    }

    /**
     * 加载Banner广告
     *
     * @param activity     指定的Activity
     * @param adId         代码位ID
     * @param imgWidth     图片宽度
     * @param imgHeight    图片高度
     * @param refreshSec   刷新间隔
     * @param adListener   广告回调
     */
    public void loadBannerAd(Activity activity, String adId, int imgWidth, int imgHeight,
                             int refreshSec, IAdClubListener.BannerAdListener adListener) {
        // Releasing first means a loader holds at most one banner, and a second load disposes of
        // the first before creating the next.
        destroy();

        bannerAd = new TTBannerViewAd(activity, adId);
        bannerAd.setRefreshTime(refreshSec);
        bannerAd.setAllowShowCloseBtn(true);

        bannerAd.setTTAdBannerListener(createBannerListener(activity, adListener));

        // Deep links and the banner size value are fixed here; only the image width and height
        // come from the caller.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setBannerSize(6)
                .setImageAdSize(imgWidth, imgHeight)
                .build();
        bannerAd.loadAd(adSlot, createLoadCallback(adListener));
    }

    private TTAdBannerListener createBannerListener(final Context context,
                                                    final IAdClubListener.BannerAdListener adListener) {
        return new TTAdBannerListener() {
            @Override
            public void onAdOpened() {
            }

            /** 展示时回调 */
            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            /** 广告被点击 */
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onClosed();
                }
            }
        };
    }

    private TTAdBannerLoadCallBack createLoadCallback(
            final IAdClubListener.BannerAdListener adListener) {
        return new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // A null AdError still produces an error for the caller, with code
                // Integer.MAX_VALUE and message "onNoAD". A real error passes its own code and
                // message through.
                String msg = "onNoAD";
                int code = Integer.MAX_VALUE;
                if (adError != null) {
                    msg = adError.message;
                    code = adError.code;
                }
                if (adListener != null) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onAdLoaded() {
                // bannerAd is null here if destroy ran between the request and this callback. In
                // that case the caller gets onError with Integer.MIN_VALUE and an empty message
                // instead of a view.
                if (bannerAd == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                View adView = bannerAd.getBannerView();
                if (adView == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (adListener != null) {
                    adListener.onLoaded(adView);
                }
            }
        };
    }

    /** 释放资源 */
    public void destroy() {
        // This works with no banner loaded. The field is cleared either way, so a load callback
        // arriving afterwards reports an error.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
    }

    /**
     * Alias that delegates straight to loadBannerAd with the same arguments.
     */
    public void loadAd(Activity activity, String adId, int imgWidth, int imgHeight,
                       int refreshSec, IAdClubListener.BannerAdListener adListener) {
        loadBannerAd(activity, adId, imgWidth, imgHeight, refreshSec, adListener);
    }
}
