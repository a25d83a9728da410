/*
 * Loads a single express native ad through the bytedance msdk TTUnifiedNativeAd and reports the
 * result to a NativeAdListener. loadExpressAd destroys any earlier ad and requests one ad. The
 * load callback checks the first ad and its express view, attaches the express listener, starts
 * rendering and binds dislike handling. onLoaded fires only on onRenderSuccess, with the view
 * captured at load time, so a loaded ad that fails to render reaches the listener as an error
 * instead.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;

import java.util.List;

public class TtNativeAdAdapter {

    public TTUnifiedNativeAd nativeAd;

    public TtNativeAdAdapter(Activity context) {
    }

    public void loadExpressAd(Activity activity, String appId, int w, int h, IAdClubListener.NativeAdListener listener) {
        destroy();
        // The appId argument serves as the unit id for this TTUnifiedNativeAd. The destroy call
        // above guarantees that only one instance is live.
        nativeAd = new TTUnifiedNativeAd(activity, appId);
        //视频播放控制参数
        TTVideoOption ttVideoOption = VideoOptionFactory.create();
        // setAdCount(1) asks for one ad, and only the first entry of the returned list is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setTTVideoOption(ttVideoOption)
                .setAdStyleType(1)
                .setImageAdSize(w, h)
                .setAdCount(1)
                .build();
        nativeAd.loadAd(adSlot, createLoadCallback(activity, appId, listener));
    }

    private TTNativeAdLoadCallback createLoadCallback(Activity context, String posId, final IAdClubListener.NativeAdListener adListener) {
        return new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                // A null or empty list, a null first ad and a missing express view are all
                // reported alike, as "no fill" with Integer.MIN_VALUE.
                if (ads == null || ads.isEmpty()) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                TTNativeAd mTTAd = ads.get(0);
                if (mTTAd == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                View expressView = mTTAd.getExpressView();
                if (expressView == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                // 为ad注册监听
                mTTAd.setTTNativeAdListener(
                        createExpressAdListener(expressView, adListener)
                );
                // The express listener is set before render so that the render success or failure
                // callback has a receiver.
                mTTAd.render();
                DislikeHelper.bindDislike(context, mTTAd, adListener);
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // Integer.MAX_VALUE and "onNoAD" are used only when the SDK supplies no AdError,
                // which keeps them apart from the locally produced Integer.MIN_VALUE errors.
                int errCode = Integer.MAX_VALUE;
                String errMsg = "onNoAD";
                if (adError != null) {
                    errCode = adError.code;
                    errMsg = adError.message;
                }
                if (adListener != null) {
                    adListener.onError(errCode, errMsg);
                }
            }
        };
    }

    private TTNativeExpressAdListener createExpressAdListener(final View expressView, final IAdClubListener.NativeAdListener adListener) {
        return new TTNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                        adListener.onAdShow();
                    }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (adListener != null) {
                    adListener.onError(i, s);
                }
            }

            @Override
            public void onRenderSuccess(float w, float h) {
                // Delivers the view taken from getExpressView at load time; the rendered width and
                // height are not used.
                View view = expressView;
                if (view == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (adListener != null) {
                    adListener.onLoaded(view);
                }
            }
        };
    }

    /**
     * Nulls the field after destroying it, so a second call or a call before any load does
     * nothing.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
}
