/*
 * Wraps a UnifiedBannerView load so that callers get a sized FrameLayout holding the banner.
 * loadBannerAd first tears down any earlier view and container through destroy(). It then creates
 * the view with an anonymous listener, which builds the container when the ad arrives and passes
 * show, click, close and failure events to the caller's BannerAdListener. The bannerView and
 * bannerContainer fields are the state shared by the load, the callbacks and destroy(), while
 * loadBanner and release() only delegate.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 横幅广告适配器
 */
public class BannerAdapter {

    /**
     * Set by each load and cleared by destroy(); the receive callback reads a null here as a sign
     * that the load was torn down.
     */
    public UnifiedBannerView bannerView;
    // 包裹横幅视图的容器
    public FrameLayout bannerContainer;

    public BannerAdapter(Activity activity) {
    }

    /**
     * 加载横幅广告
     */
    public void loadBannerAd(Activity activity, String appId, String adId, float width, float height, int animation, IAdClubListener.BannerAdListener listener) {
        // Clearing first means each call starts with no view and no container, so the container is
        // rebuilt with this call's width and height.
        destroy();
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // A destroy() after loadAD() nulls the field, so a late receive reports error code
                // Integer.MIN_VALUE instead of attaching a view.
                if (bannerView == null || activity == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "destroy");
                    }
                    return;
                }

                // If onADReceive runs again while the container still exists, the existing
                // container and its size are reused.
                if (bannerContainer == null) {
                    bannerContainer = new FrameLayout(activity);

                    int bannerHeight = (int) height;
                    // Only a height of exactly 0 derives the height from the width, and the width
                    // is truncated to int first: 640 gives 640 / 6.4 = 100, and 360.7 gives 360 /
                    // 6.4 = 56.25, rounded to 56.
                    if (height == 0) {
                        // 未指定高度时按宽度 / 6.4 计算
                        bannerHeight = Math.round((int) width / 6.4F);
                    }

                    bannerContainer.setLayoutParams(new FrameLayout.LayoutParams((int) width, bannerHeight));
                }

                // The view is detached from any current parent before addView, which throws for a
                // child that already has a parent.
                bannerContainer.removeAllViews();
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                bannerContainer.addView(bannerView);

                if (listener != null) {
                    listener.onLoaded(bannerContainer);
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null AdError still reaches the listener, with Integer.MAX_VALUE and a fixed
                // message.
                int errorCode = adError != null ? adError.getErrorCode() : Integer.MAX_VALUE;
                String errorMsg = adError != null ? adError.getErrorMsg() : "onNoAD";
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        };
        bannerView = new UnifiedBannerView(activity, adId, adListener);
        bannerView.setRefresh(animation);
        bannerView.loadAD();
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
    }

    public void loadBanner(Activity activity, String appId, String adId, float width, float height, int animation, IAdClubListener.BannerAdListener listener) {
        loadBannerAd(activity, appId, adId, width, height, animation, listener);
    }

    public void release() {
        destroy();
    }
}
