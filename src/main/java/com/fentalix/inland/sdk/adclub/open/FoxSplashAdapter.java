/*
 * Loads a splash ad through FoxNativeSplashHolder and forwards the SDK callbacks to a
 * SplashAdListener. Each load first destroys the previous holder, so only one holder is live at a
 * time. On success the ad view is passed to onSplashAdLoad with the value 3 and is not attached to
 * any container; the caller attaches it later with addSplashView. Local and SDK failures both
 * reach the listener with Integer.MIN_VALUE as the code.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lechuan.midunovel.view.holder.FoxNativeAdHelper;
import com.lechuan.midunovel.view.holder.FoxNativeSplashHolder;
import com.lechuan.midunovel.view.holder.FoxSplashAd;

public class FoxSplashAdapter {

    public FoxNativeSplashHolder splashHolder;

    public void loadSplashAd(Activity context, String slot, ViewGroup container, IAdClubListener.SplashAdListener adListener) {
        destroy();
        splashHolder = FoxNativeAdHelper.getNativeSplashHolder();
        // Integer.valueOf throws NumberFormatException for a slot that is not a decimal integer,
        // before any callback is registered.
        splashHolder.loadSplashAd(Integer.valueOf(slot), new FoxNativeSplashHolder.LoadSplashAdListener() {

            @Override
            public void splashAdSuccess(FoxSplashAd foxSplashAd) {
                foxSplashAd.setScaleType(ImageView.ScaleType.FIT_XY);
                View view = foxSplashAd.getView();
                // A success without a view is reported as "no fill" instead of being passed to
                // onSplashAdLoad.
                if (view == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                if (adListener != null) {
                    adListener.onSplashAdLoad(3, view);
                }
            }

            @Override
            public void onError(String s) {
                if (adListener != null) {
                    adListener.onError(Integer.MIN_VALUE, s);
                }
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onCloseClick() {
                if (adListener != null) {
                    adListener.onAdSkip();
                }
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onTimeOut() {
                if (adListener != null) {
                    adListener.onTimeout();
                }
            }

            // This callback and the other empty ones below are not forwarded to the listener.
            @Override
            public void onAdActivityClose(String s) {

            }

            @Override
            public void onFailedToReceiveAd() {

            }

            @Override
            public void onLoadFailed() {
                if (adListener != null) {
                    adListener.onError(Integer.MIN_VALUE, "onLoadFailed");
                }
            }

            @Override
            public void onReceiveAd() {

            }
        });
    }

    /**
     * Returns false and leaves the container unchanged when either argument is null or the object
     * is not a View. Otherwise it replaces every child, so the container ends up holding only the
     * ad view.
     */
    public boolean addSplashView(ViewGroup container, Object view) {
        if (container == null || view == null) {
            return false;
        }
        if (!(view instanceof View)) {
            return false;
        }
        container.removeAllViews();
        container.addView((View) view);
        return true;
    }


    /**
     * Clears the field even when it was already null, so calling this repeatedly, or before any
     * load, is harmless.
     */
    public void destroy() {
        if (splashHolder != null) {
            splashHolder.destroy();
        }
        splashHolder = null;
    }

}
