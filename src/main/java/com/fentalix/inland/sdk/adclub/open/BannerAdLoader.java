/*
 * Builds a banner view from the ad SDK's AdView for a placement and hands it to the caller wrapped
 * in a FrameLayout. loadBannerAd wires the SDK callbacks to the caller's BannerAdListener and
 * sizes the view from the given width and height. It then reports onLoaded with the container at
 * the end of the call, without waiting for any SDK callback. Show, click, close and failure events
 * later flow through the same listener.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;

import org.json.JSONObject;

/**
 * 百度Banner广告
 */
public class BannerAdLoader {

    public BannerAdLoader(Activity activity) {

    }

    public void loadBannerAd(Activity activity, String adPlacementId, float dpWidth, float dpHeight, int rotation, final IAdClubListener.BannerAdListener listener) {

        AdView adView = new AdView(activity, adPlacementId);
        adView.setListener(new AdViewListener() {
            public void onAdSwitch() {
            }


            public void onAdShow(JSONObject info) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // Only a null view is reported as an error here. A non-null ready view produces no
            // callback, because the container reaches the caller through onLoaded at the end of
            // loadBannerAd instead.
            public void onAdReady(AdView adView) {
                if (adView == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                }
            }

            public void onAdFailed(String reason) {
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, reason);
                }
            }

            public void onAdClick(JSONObject info) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            public void onAdClose(JSONObject info) {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });

        int width = (int) dpWidth;
        int height = (int) dpHeight;
        // A height of exactly zero means the height is derived from the width at a 20:3 ratio,
        // using the truncated width and integer division: dpWidth 320.7 gives width 320 and height
        // 320 * 3 / 20 = 48.
        if (dpHeight == 0) {
            height = ((int) dpWidth) * 3 / 20;
        }

        RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(width, height);
        adLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);
        frameLayout.addView(adView, adLayout);

        // onLoaded fires synchronously inside loadBannerAd, so callers receive the container
        // before any show, click or failure event arrives.
        if (listener != null) {
            listener.onLoaded(frameLayout);
        }
    }


    public void destroy() {

    }
}
