/*
 * Loads one Baidu splash ad and forwards its callbacks to the caller's
 * IAdClubListener.SplashAdListener. load must run before show. Each load destroys any previous ad,
 * clears the click flag and stores a fresh SplashAd. When the ad is dismissed, the adClicked flag
 * set by the click callback decides whether the delegate gets onAdTimeOver or onAdSkip. destroy
 * frees the ad, and show then returns false until the next load.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

public class BaiduSplashAdHolder {

    /**
     * Current ad between load and show; null before the first load and after destroy, which is
     * what show checks.
     */
    public SplashAd splashAd;
    public boolean adClicked = false;

    public void load(Activity activity, boolean showDownload, String adId, int timeOut, final IAdClubListener.SplashAdListener l){
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }

        // Cleared on every load so that a click on an earlier ad does not turn this ad's dismissal
        // into onAdTimeOver.
        adClicked = false;

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Extras are passed as strings. The two flags below are always opposite: showDownload true
        // sends "true" for the download bar and "false" for the dialog frame, and showDownload
        // false sends the reverse.
        builder.addExtra("timeout", String.valueOf(timeOut));
        builder.addExtra("displayDownloadInfo", String.valueOf(showDownload)); //下载bar
        builder.addExtra("use_dialog_frame", String.valueOf(!showDownload)); //是否使用dialog效果
        splashAd = new SplashAd(activity, adId, builder.build(), wrapListener(l));
        splashAd.load();
    }

    private SplashAdListener wrapListener(final IAdClubListener.SplashAdListener delegate) {
        return new SplashAdListener() {
            @Override
            public void onADLoaded() {
                if (delegate != null) {
                    // Only the fixed arguments 2 and null reach the delegate; the loaded ad itself
                    // stays in splashAd for show.
                    delegate.onSplashAdLoad(2, null);
                }
            }

            @Override
            public void onAdPresent() {
                if (delegate != null) {
                    delegate.onAdShow();
                }
            }

            @Override
            public void onAdDismissed() {
                if  (delegate == null) {
                    return;
                }
                // A dismissal after a click is reported as onAdTimeOver; a dismissal with no click
                // is reported as onAdSkip.
                if (isAdClicked(BaiduSplashAdHolder.this)) {
                    delegate.onAdTimeOver();
                } else {
                    delegate.onAdSkip();
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (delegate != null) {
                    setAdClicked(BaiduSplashAdHolder.this,false);
                    // SDK failures use Integer.MIN_VALUE as the code and pass the SDK's message
                    // through as the text.
                    delegate.onError(Integer.MIN_VALUE, s);
                }
            }

            @Override
            public void onAdClick() {
                setAdClicked(BaiduSplashAdHolder.this, true);
                if (delegate != null) {
                    delegate.onAdClicked();
                }
            }
        };
    }

    public boolean show(ViewGroup viewGroup, Object extraObject) {
        if (splashAd == null) {
            // True only means show was handed to the SDK. False means nothing was loaded or the ad
            // was destroyed.
            return false;
        }
        splashAd.show(viewGroup);
        return true;
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    public static boolean isAdClicked(BaiduSplashAdHolder holder) {
        return holder.adClicked;
    }

    public static boolean setAdClicked(BaiduSplashAdHolder holder, boolean adClicked) {
        return holder.adClicked = adClicked;
    }
}
