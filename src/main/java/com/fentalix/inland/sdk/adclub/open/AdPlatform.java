/*
 * Defines the abstract contract that an ad network backend fills in. Application-wide setup goes
 * through init2, setAppId and isSupported, followed by one group of methods per ad format, each
 * taking the Activity and that format's IAdClubParams type. Load methods return nothing and report
 * through the format's IAdClubListener callback, while show and readiness methods answer at once
 * with a boolean. Interval, splash, rewarded video and full-screen video have both load and show
 * methods; banner, native, feed, draw and element formats have only a load method.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public abstract class AdPlatform {

    public abstract void init2(Application application);

    public abstract boolean isInitialized2();

    public abstract void setAppId(String appId);

    public abstract boolean isSupported(Context context);

    /**
     * Void, so an implementation can hand back the outcome only through the IntervalAdListener;
     * showIntervalAd and isIntervalAdReady take the same Interval params type.
     */
    public abstract void loadIntervalAd(Activity activity, IAdClubParams.Interval params, IAdClubListener.IntervalAdListener listener);

    public abstract boolean showIntervalAd(Activity activity, IAdClubParams.Interval params);

    public abstract boolean isIntervalAdReady(Activity activity, IAdClubParams.Interval params);

    public abstract void loadSplashAd(Activity activity, IAdClubParams.Splash params, IAdClubListener.SplashAdListener listener);

    public abstract boolean showSplashAd(Activity activity, IAdClubParams.Splash params);

    public abstract void loadRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params, IAdClubListener.RewardVideoListener listener);

    /**
     * Shows the loaded rewarded video; showRewardVideoAd only tells whether one is ready.
     */
    public abstract void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params);

    public abstract boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params);

    public abstract void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params, IAdClubListener.FullScreenVideoAdListener listener);

    public abstract boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo params);

    public abstract boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params);

    public abstract void loadBannerAd(Activity activity, IAdClubParams.Banner params, IAdClubListener.BannerAdListener listener);

    public abstract void loadNativeAd(Activity activity, IAdClubParams.Native params, IAdClubListener.NativeAdListener listener);

    public abstract void loadFeedAd(Activity activity, IAdClubParams.Feed params, IAdClubListener.FeedAdListenerLoad listener);

    public abstract void loadDrawAd(Activity activity, IAdClubParams.Draw params, IAdClubListener.DrawAdListener listener);

    public abstract void loadElementAd(Activity activity, IAdClubParams.Element params, IAdClubListener.ElementAdListenerLoad listener);

}
