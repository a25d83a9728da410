/*
 * Loads one native info-feed ad through FoxNativeAdHelper and hands its View to an
 * IAdClubListener.NativeAdListener. Every failure path reports Integer.MIN_VALUE as the error
 * code. Each load destroys the holder from the previous load first.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lechuan.midunovel.view.holder.FoxInfoAd;
import com.lechuan.midunovel.view.holder.FoxNativeAdHelper;
import com.lechuan.midunovel.view.holder.FoxNativeInfoHolder;

public class NativeAdHolder {
    /**
     * 原生信息流广告持有者。
     */
    public FoxNativeInfoHolder infoHolder;

    /**
     * 构造函数
     *
     * @param activity 上下文 Activity。
     */
    public NativeAdHolder(@NonNull Activity activity) {
    }


    /**
     * The ad view is delivered through listener.onLoaded(view), not a return value. A null
     * listener is allowed: every callback checks it before use.
     */
    public void loadAd(@NonNull Activity activity, @NonNull String infoId, float width, float height, final IAdClubListener.NativeAdListener listener) {
        // Destroys the earlier holder so only one load is active per NativeAdHolder.
        release();

        infoHolder = FoxNativeAdHelper.getNativeInfoHolder();
        // Integer.valueOf throws NumberFormatException for a non-numeric id, before any callback
        // is registered.
        infoHolder.loadInfoAd(Integer.valueOf(infoId), new FoxNativeInfoHolder.LoadInfoAdListener() {
            @Override
            public void infoAdSuccess(FoxInfoAd foxInfoAd) {
                // A success callback with no ad counts as an error, with an empty message.
                if (foxInfoAd == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                View view = foxInfoAd.getView();
                // An ad without a view also counts as an error, because the caller needs a view to
                // display.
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

            @Override
            public void onReceiveAd() {
            }

            @Override
            public void onFailedToReceiveAd() {
            }

            @Override
            public void onAdExposure() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdActivityClose(String s) {
            }

            @Override
            public void onCloseClick() {
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onLoadFailed() {
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, "");
                }
            }

            @Override
            public void onError(String s) {
                // Only this path passes the SDK's own message through to the listener.
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, s);
                }
            }
        });
    }

    /**
     * 释放资源。
     */
    public void release() {
        // Calls destroy() on the held instance before dropping it; with no holder it only clears
        // the field.
        if (infoHolder != null) {
            infoHolder.destroy();
        }
        infoHolder = null;
    }
}
