/*
 * Removes an ad view from its parent and calls the OnCloseListener when the user picks a dislike
 * reason. Each bindDislike overload registers a callback on one kind of Bytedance ad, and its
 * onSelected goes through dismissView into removeViewAndNotify. The cancel, refuse and show
 * callbacks do nothing.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class DislikeHelper {

    public static void dismissView(View expressAdView, IAdClubListener.OnCloseListener listener) {
        removeViewAndNotify(expressAdView, listener);
    }

    /**
     * The view is detached only when it is non-null and currently shown, and its parent is cast to
     * ViewGroup; the listener is called in every case, even for a null view.
     */
    public static void removeViewAndNotify(View view, IAdClubListener.OnCloseListener listener) {
        // 用户选择不喜欢原因后，移除广告展示
        if (view != null && view.isShown()) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.removeView(view);
        }
        if (listener != null) {
            listener.onClosed();
        }
    }

    public static void bindDislike(Activity activity, TTNativeAd nativeAd, IAdClubListener.OnCloseListener listener) {
        // The mediation ad gets a callback only when hasDislike is true; otherwise nothing is
        // registered and the listener is never called from here.
        if (nativeAd.hasDislike()) {
            nativeAd.setDislikeCallback(activity, new TTDislikeCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // 用户选择不喜欢原因后，移除广告展示
                    dismissView(nativeAd.getExpressView(), listener);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {
                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    public static void bindDislike(Activity activity, TTNativeExpressAd expressAd, IAdClubListener.OnCloseListener listener) {
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 用户选择不喜欢原因后，移除广告展示
                dismissView(expressAd.getExpressAdView(), listener);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
