/*
 * Splits a splash ad into a fetch step and a later show step. loadSplashAd inflates the splash
 * layout, wires a custom skip button and calls fetchAdOnly; showSplashAd then puts that layout
 * into the caller's container and draws the ad into its inner frame. SplashAD callbacks are
 * translated into SplashAdListener events, and each tick updates the skip button with the
 * remaining seconds. The fields carry the ad, layout, skip view and listener between the two
 * calls; release clears all but the layout.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TencentSplashAdLoader {
    public SplashAD splashAd;
    public ViewGroup splashView;
    public TextView skipView;
    public IAdClubListener.SplashAdListener splashListener;

    /**
     * Reads the field at call time, so skip clicks stop reaching the listener once release has
     * cleared it.
     */
    public static IAdClubListener.SplashAdListener getSplashListener(TencentSplashAdLoader loader) {
        return loader.splashListener;
    }

    public static TextView getSkipView(TencentSplashAdLoader loader) {
        return loader.skipView;
    }

    public void loadSplashAd(final Activity activity, String appId, String platformCodeId, int fetchDelay, ViewGroup viewGroup, final IAdClubListener.SplashAdListener listener) {
        if (null != splashAd) {
            splashAd = null;
        }
        // Only the skip button reads this field. The SDK callbacks below capture the listener
        // parameter directly, so release does not silence them.
        splashListener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the layout is attached to a container only in showSplashAd.
        splashView = (ViewGroup) inflater.inflate(R.layout.iadclub_splash_qq, null, true);
        if (null == splashView && null != listener) {
            listener.onError(Integer.MIN_VALUE, "viewGroup is null");
        }
        skipView = splashView.findViewById(R.id.iad_tv_qq_splash_skip);
        // 跳过按钮监听
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSplashListener(TencentSplashAdLoader.this) != null) {
                    getSplashListener(TencentSplashAdLoader.this).onAdSkip();
                }
            }
        });
        SplashADListener adListener = new SplashADListener() {

            @Override
            public void onADPresent() {
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADLoaded(long l) {
                if (null != listener) {
                    listener.onSplashAdLoad(1, null);
                }
            }

            @Override
            public void onADDismissed() {
                if (null != listener) {
                    listener.onAdTimeOver();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null AdError keeps the defaults Integer.MIN_VALUE and "onNoAD".
                int errorCode = Integer.MIN_VALUE;
                String errorMsg = "onNoAD";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                if (null != listener) {
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long remain) {
                // remain is divided by 1000 and rounded, so 4400 shows 4 and 4500 shows 5. The
                // update is skipped when the activity is finishing or destroyed, or after release
                // has cleared skipView.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && skipView != null) {
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setBackgroundResource(R.drawable.iadclub_splash_qq_skip_bg);
                    skipView.setText(String.format(activity.getString(R.string.iadclub_splash_qq_skip),
                            Math.round(remain / 1000f)));
                }
            }
        };
        // skipView and fetchDelay are handed to the SDK here, before the fetch starts.
        splashAd = new SplashAD(activity, skipView, platformCodeId, adListener, fetchDelay);
        //只拉取广告，展示在 showSplashAd 中进行
        splashAd.fetchAdOnly();
    }

    public boolean showSplashAd(ViewGroup adContainer, Object object) {
        // Showing needs both the inflated layout and a fetched ad, so this returns false before
        // loadSplashAd and after release.
        if (splashView != null && splashAd != null) {
            if (adContainer.getContext() == null) {
                return false;
            }
            FrameLayout frameLayout = splashView.findViewById(R.id.iad_layout_splash_ad);
            // The container is emptied so the splash layout is its only child, and the inner frame
            // is cleared before showAd draws into it.
            adContainer.removeAllViews();
            adContainer.addView(splashView);
            frameLayout.removeAllViews();
            //展示
            splashAd.showAd(frameLayout);
            return true;
        }
        return false;
    }

    /**
     * The inflated layout is kept, but with splashAd null any later showSplashAd returns false
     * until the next load.
     */
    public void release() {
        skipView = null;
        splashListener = null;
        splashAd = null;
    }
}
