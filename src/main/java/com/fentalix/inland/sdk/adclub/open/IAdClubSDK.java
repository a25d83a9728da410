/*
 * Static entry point that forwards ad requests to the AdManager obtained from the activity's base
 * context. Every load, readiness and show method first requires a non-null activity that is
 * neither finishing nor destroyed. When that check fails, loads and the rewarded-video show do
 * nothing, while readiness checks and the other shows return false. initialize and destroy skip
 * the check and pass their context straight through.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class IAdClubSDK {

    /**
     * A rejected activity produces no callback at all, so the listener never hears about the
     * skipped load.
     */
    public static void loadBanner(Activity activity, IAdClubParams.Banner banner, IAdClubListener.BannerAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadBannerAd(activity, banner, listener);
        }
    }

    /**
     * AdManager.getInstance receives the activity's base context, while the activity itself is
     * passed on to the load.
     */
    public static void loadInterstitial(Activity activity, IAdClubParams.Interval interval, IAdClubListener.IntervalAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadIntervalAd(activity, interval, listener);
        }
    }

    /**
     * Same activity check; orientation and extra travel inside the RewardedVideo parameters.
     */
    public static void loadRewardedVideo(Activity activity, IAdClubParams.RewardedVideo rewardedVideo, IAdClubListener.RewardVideoListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadRewardedVideoAd(activity, rewardedVideo, listener);
        }
    }

    public static void loadFullScreenVideo(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo, IAdClubListener.FullScreenVideoAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadFullScreenVideoAd(activity, fullScreenVideo, listener);
        }
    }

    public static void loadNative(Activity activity, IAdClubParams.Native nativeX, IAdClubListener.NativeAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadNativeAd(activity, nativeX, listener);
        }
    }

    /**
     * Same activity check; a skipped splash load leaves the listener without any error callback.
     */
    public static void loadSplash(Activity activity, IAdClubParams.Splash splash, IAdClubListener.SplashAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadSplashAd(activity, splash, listener);
        }
    }

    public static void loadFeed(Activity activity, IAdClubParams.Feed feed, IAdClubListener.FeedAdListenerLoad listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadFeedAd(activity, feed, listener);
        }
    }

    public static void loadDraw(Activity activity, IAdClubParams.Draw draw, IAdClubListener.DrawAdListener listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadDrawAd(activity, draw, listener);
        }
    }

    public static void loadElement(Activity activity, IAdClubParams.Element element, IAdClubListener.ElementAdListenerLoad listener) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).loadElementAd(activity, element, listener);
        }
    }

    /**
     * Returns false for an unusable activity without asking AdManager, so false means either not
     * loaded or not checkable.
     */
    public static boolean isInterstitialLoaded(Activity activity, IAdClubParams.Interval interval) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).isIntervalAdLoaded(activity, interval);
    }

    public static boolean isFullScreenVideoLoaded(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).isFullScreenVideoAdLoaded(activity, fullScreenVideo);
    }

    public static boolean isRewardedVideoLoaded(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).isRewardedVideoAdLoaded(activity, rewardedVideo);
    }

    /**
     * False means either the activity was unusable or the manager did not show the splash.
     */
    public static boolean showSplash(Activity activity, IAdClubParams.Splash splash) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).showSplashAd(activity, splash);
    }

    public static boolean showInterstitialAd(Activity activity, IAdClubParams.Interval interval) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).showIntervalAd(activity, interval);
    }

    public static boolean showFullScreenVideo(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return AdManager.getInstance(activity.getBaseContext()).showFullScreenVideoAd(activity, fullScreenVideo);
    }

    /**
     * Returns nothing, so callers cannot tell a skipped show from a performed one;
     * isRewardedVideoLoaded is the way to check first.
     */
    public static void showRewardedVideo(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager.getInstance(activity.getBaseContext()).showRewardedVideoAd(activity, rewardedVideo);
        }
    }

    /**
     * No null or lifecycle check: the context goes straight to AdManager along with the ad type
     * and id.
     */
    public static void destroy(Context context, int adType, String adId) {
        AdManager.getInstance(context).destroy(context, adType, adId);
    }

    /**
     * The Application is both the AdManager context and the init target, so this can run before
     * any activity exists.
     */
    public static void initialize(Application application, IAdClubConfig config) {
        AdManager.getInstance(application).init(application, config);
    }
}
