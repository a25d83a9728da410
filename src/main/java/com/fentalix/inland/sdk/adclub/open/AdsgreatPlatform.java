/*
 * Adapts the Adsgreat SDK to the AdPlatform contract by sending every public load, readiness and
 * show call through availability checks and then to a per-type adapter. Each public load first
 * checks that the SDK classes can be loaded, then that AdsgreatSDK reports itself initialized, and
 * reports either failure to the listener with code Integer.MAX_VALUE. Banner, interstitial,
 * full-screen, native and rewarded ads keep one adapter per ad id in concurrent maps, created on
 * first load and reused afterwards. Splash, feed, element and draw each share a single adapter. A
 * load for an id must come before its readiness check or show, because those only look up the map.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.adsgreat.base.core.AdsgreatSDK;
import com.quatano.floatwindow.ClassLoaderUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdsgreatPlatform extends AdPlatform {
    /**
     * One instance serves every feed ad id; loadFeedAd recreates it if this public field has been
     * set to null.
     */
    public FeedAdapter feedAdapter = new FeedAdapter();
    /**
     * Keyed by ad id; an entry appears on the first full-screen load for that id and is reused by
     * later loads, readiness checks and shows until destroyFullScreenVideo removes it.
     */
    public ConcurrentHashMap<String, FullScreenVideoAdapter> fullScreenVideoAds = new ConcurrentHashMap<>();
    /**
     * Shared by all draw ad ids, recreated on demand by loadDrawAd when null.
     */
    public AiFuPuDrawStubAdapter drawAdapter = new AiFuPuDrawStubAdapter();
    /**
     * Shared by all element ad ids, recreated on demand by loadElementAd when null.
     */
    public ElementAdapter elementAdapter = new ElementAdapter();
    /**
     * Per-id interstitial adapters; isInterstitialAdLoaded and showInterstitialAd return false for
     * an id that has no entry here.
     */
    public ConcurrentHashMap<String, InterstitialAdapter> interstitialAds = new ConcurrentHashMap<>();
    /**
     * Per-id native loaders, filled by loadNativeAd and cleared per id by destroy.
     */
    public ConcurrentHashMap<String, UnsupportedNativeAdLoader> nativeAds = new ConcurrentHashMap<>();
    /**
     * Per-id banner adapters; every later load for an id goes to the same adapter object instead
     * of a new one.
     */
    public ConcurrentMap<String, AiFuPuBannerAdapter> bannerAds = new ConcurrentHashMap<String, AiFuPuBannerAdapter>();
    /**
     * Per-id rewarded-video loaders; showRewardedVideoAd does nothing for an id missing here.
     */
    public ConcurrentMap<String, UnsupportedRewardVideoLoader> rewardedVideoAds = new ConcurrentHashMap<String, UnsupportedRewardVideoLoader>();
    /**
     * Single splash loader for all ids; destroy(adId) never touches it.
     */
    public UnsupportedSplashAdLoader splashAdapter = new UnsupportedSplashAdLoader();

    /**
     * Destroys the adapter before dropping it from the map, so the next banner load for this id
     * builds a new adapter; an id with no entry is ignored.
     */
    private void destroyBanner(String adId) {
        if (this.bannerAds.containsKey(adId)) {
            this.bannerAds.get(adId).destroy();
            this.bannerAds.remove(adId);
        }
    }

    /**
     * Same destroy-then-remove sequence as destroyBanner, for interstitials; it also runs when a
     * load is refused because the SDK is not initialized.
     */
    private void destroyInterstitial(String adId) {
        if (this.interstitialAds.containsKey(adId)) {
            this.interstitialAds.get(adId).destroy();
            this.interstitialAds.remove(adId);
        }
    }

    /**
     * Destroy-then-remove for the full-screen map; an unknown id changes nothing.
     */
    private void destroyFullScreenVideo(String adId) {
        if (this.fullScreenVideoAds.containsKey(adId)) {
            this.fullScreenVideoAds.get(adId).destroy();
            this.fullScreenVideoAds.remove(adId);
        }
    }

    /**
     * Destroy-then-remove for the native map; an unknown id changes nothing.
     */
    private void destroyNative(String adId) {
        if (this.nativeAds.containsKey(adId)) {
            this.nativeAds.get(adId).destroy();
            this.nativeAds.remove(adId);
        }
    }

    /**
     * Destroy-then-remove for the rewarded-video map; an unknown id changes nothing.
     */
    private void destroyRewardedVideo(String adId) {
        if (this.rewardedVideoAds.containsKey(adId)) {
            this.rewardedVideoAds.get(adId).destroy();
            this.rewardedVideoAds.remove(adId);
        }
    }

    /**
     * Recreates the loader if the public field has been cleared, then forwards activity, id,
     * container and listener unchanged.
     */
    private void loadSplashAd(Activity activity, String adId, ViewGroup viewGroup, IAdClubListener.SplashAdListener listener) {
        if (this.splashAdapter == null) {
            this.splashAdapter = new UnsupportedSplashAdLoader();
        }
        this.splashAdapter.loadSplashAd(activity, adId, viewGroup, listener);
    }

    /**
     * Returns false only when the splash loader field is null; otherwise the result comes from
     * showSplash with the container and the ad object taken from the Splash parameters.
     */
    private boolean showSplashAd(Activity activity, ViewGroup viewGroup, Object ad) {
        UnsupportedSplashAdLoader unsupportedSplashAdLoader = this.splashAdapter;
        if (unsupportedSplashAdLoader == null) {
            return false;
        }
        return unsupportedSplashAdLoader.showSplash(viewGroup, ad);
    }

    /**
     * Get-or-create: the first call for an id builds a loader with this activity and stores it.
     * Later calls reuse that stored loader and pass it the new activity, orientation, reward
     * string and listener.
     */
    private void loadRewardedVideoAd(Activity activity, String adId, int orientation, String rewarded, IAdClubListener.RewardVideoListener listener) {
        UnsupportedRewardVideoLoader loader;
        if (this.rewardedVideoAds.containsKey(adId)) {
            loader = this.rewardedVideoAds.get(adId);
        } else {
            loader = new UnsupportedRewardVideoLoader(activity);
            this.rewardedVideoAds.put(adId, loader);
        }
        loader.loadRewardVideo(activity, adId, orientation, rewarded, listener);
    }

    /**
     * Reports false for an id that was never loaded; otherwise the loader's isVideoReady decides.
     */
    private boolean isRewardedVideoAdLoaded(Activity activity, String adId) {
        UnsupportedRewardVideoLoader loader = this.rewardedVideoAds.get(adId);
        if (loader == null) {
            return false;
        }
        return loader.isVideoReady();
    }

    /**
     * With no loader for the id there is nothing to show, so the call returns without any
     * callback.
     */
    private void showRewardedVideoAd(Activity activity, String adId) {
        UnsupportedRewardVideoLoader loader = this.rewardedVideoAds.get(adId);
        if (loader == null) {
            return;
        }
        loader.showRewardVideo(activity);
    }

    /**
     * Get-or-create by id, like loadRewardedVideoAd; width, height and refresh are passed to the
     * adapter as given, with no range checks here.
     */
    private void loadBannerAd(Activity activity, String adId, float adWidth, float adHeight, int refresh, IAdClubListener.BannerAdListener listener) {
        AiFuPuBannerAdapter adapter;
        if (this.bannerAds.containsKey(adId)) {
            adapter = this.bannerAds.get(adId);
        } else {
            adapter = new AiFuPuBannerAdapter(activity);
            this.bannerAds.put(adId, adapter);
        }
        adapter.loadBannerAd(activity, adId, adWidth, adHeight, refresh, listener);
    }

    /**
     * Get-or-create by id; the stored adapter is the one that isInterstitialAdLoaded and
     * showInterstitialAd later look up.
     */
    private void loadInterstitialAd(Activity activity, String adId, IAdClubListener.IntervalAdListener listener) {
        InterstitialAdapter adapter;
        if (this.interstitialAds.containsKey(adId)) {
            adapter = this.interstitialAds.get(adId);
        } else {
            adapter = new InterstitialAdapter(activity);
            this.interstitialAds.put(adId, adapter);
        }
        adapter.loadInterstitialAd(activity, adId, listener);
    }

    /**
     * False when no load was ever requested for this id; otherwise the adapter's isAdReady result.
     */
    private boolean isInterstitialAdLoaded(Activity activity, String adId) {
        InterstitialAdapter adapter = this.interstitialAds.get(adId);
        if (adapter == null) {
            return false;
        }
        return adapter.isAdReady();
    }

    /**
     * False for an unknown id; otherwise the adapter's own show result is returned.
     */
    private boolean showInterstitialAd(Activity activity, String adId) {
        InterstitialAdapter adapter = this.interstitialAds.get(adId);
        if (adapter == null) {
            return false;
        }
        return adapter.showInterstitialAd(activity);
    }

    /**
     * Get-or-create by id, mirroring loadInterstitialAd for full-screen video.
     */
    private void loadFullScreenVideoAd(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        FullScreenVideoAdapter adapter;
        if (this.fullScreenVideoAds.containsKey(adId)) {
            adapter = this.fullScreenVideoAds.get(adId);
        } else {
            adapter = new FullScreenVideoAdapter(activity);
            this.fullScreenVideoAds.put(adId, adapter);
        }
        adapter.loadFullScreenVideoAd(activity, adId, listener);
    }

    /**
     * False for an id with no adapter; otherwise the adapter's isAdReady.
     */
    private boolean isFullScreenVideoAdLoaded(Activity activity, String adId) {
        FullScreenVideoAdapter adapter = this.fullScreenVideoAds.get(adId);
        if (adapter == null) {
            return false;
        }
        return adapter.isAdReady();
    }

    /**
     * False for an id with no adapter; otherwise whatever the adapter's showFullScreenVideoAd
     * returns.
     */
    private boolean showFullScreenVideoAd(Activity activity, String adId) {
        FullScreenVideoAdapter adapter = this.fullScreenVideoAds.get(adId);
        if (adapter == null) {
            return false;
        }
        return adapter.showFullScreenVideoAd(activity);
    }

    /**
     * Get-or-create by id; width and height go to the loader unchanged.
     */
    private void loadNativeAd(Activity activity, String adId, float width, float height, IAdClubListener.NativeAdListener listener) {
        UnsupportedNativeAdLoader loader;
        if (this.nativeAds.containsKey(adId)) {
            loader = this.nativeAds.get(adId);
        } else {
            loader = new UnsupportedNativeAdLoader(activity);
            this.nativeAds.put(adId, loader);
        }
        loader.loadNativeAd(activity, adId, width, height, listener);
    }

    /**
     * All feed ids share one adapter; id, count and listener are forwarded unchanged.
     */
    private void loadFeedAd(Activity activity, String adId, int count, IAdClubListener.FeedAdListenerLoad listener) {
        if (this.feedAdapter == null) {
            this.feedAdapter = new FeedAdapter();
        }
        this.feedAdapter.loadFeedAd(activity, adId, count, listener);
    }

    /**
     * Same lazy shared-adapter pattern as loadFeedAd, for element ads.
     */
    private void loadElementAd(Activity activity, String adId, int count, IAdClubListener.ElementAdListenerLoad listener) {
        if (this.elementAdapter == null) {
            this.elementAdapter = new ElementAdapter();
        }
        this.elementAdapter.loadElementAd(activity, adId, count, listener);
    }

    /**
     * Same lazy shared-adapter pattern as loadFeedAd, for draw ads.
     */
    private void loadDrawAd(Activity activity, String adId, int count, IAdClubListener.DrawAdListener listener) {
        if (this.drawAdapter == null) {
            this.drawAdapter = new AiFuPuDrawStubAdapter();
        }
        this.drawAdapter.loadDrawAd(activity, adId, count, listener);
    }

    /** Whether the Adsgreat SDK classes are present at runtime. */
    @Override
    public boolean isSdkAvailable() {
        // ClassLoaderUtil.loadClass decides the answer: a non-null class gives true. A null result
        // or ClassNotFoundException gives false, and the exception is printed rather than thrown.
        try {
            if (ClassLoaderUtil.loadClass("com.adsgreat.base.core.AdsgreatSDK") != null) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void init(Application application) {
        // Initialization is skipped when the SDK classes are absent, so AdsgreatSDK is not touched
        // in that case; the app id comes from the shared AdClubSingleton cache.
        if (isSdkAvailable()) {
            String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
            try {
                // Any exception is printed and swallowed, so init never throws to its caller;
                // later loads then depend on what AdsgreatSDK.isInitialized reports.
                AdsgreatSDK.initialize(application, appId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the id from each of the five per-id maps in turn. The shared splash, feed, element
     * and draw adapters are left alone, and an id found in none of the maps changes nothing.
     */
    @Override
    public void destroy(String adId) {
        destroyBanner(adId);
        destroyInterstitial(adId);
        destroyNative(adId);
        destroyFullScreenVideo(adId);
        destroyRewardedVideo(adId);
    }

    @Override
    public boolean isInitialized(Context context) {
        // The context is ignored; the answer is the SDK's own global initialized state.
        return AdsgreatSDK.isInitialized();
    }

    @Override
    public void loadSplashAd(Activity activity, IAdClubParams.Splash splash, IAdClubListener.SplashAdListener listener) {
        // The checks run in a fixed order. Missing SDK classes are reported before the init check,
        // so isInitialized is not reached when the classes are absent. Both failures use code
        // Integer.MAX_VALUE and are skipped when listener is null.
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            // Reached only when both checks pass; the Splash parameters supply the id and the
            // container for the ad.
            loadSplashAd(activity, splash.getAdId(), splash.getViewGroup(), listener);
        }
    }

    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash splash) {
        if (!isSdkAvailable()) {
            return false;
        }
        // Unlike the loads, showing checks only availability, not initialization.
        return showSplashAd(activity, splash.getViewGroup(), splash.getObject());
    }

    @Override
    public void loadIntervalAd(Activity activity, IAdClubParams.Interval interval, IAdClubListener.IntervalAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // A refused load also tears down any adapter cached for this id, so a later successful
            // load starts from a fresh one.
            destroyInterstitial(interval.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadInterstitialAd(activity, interval.getAdId(), listener);
        }
    }

    @Override
    public boolean isIntervalAdLoaded(Activity activity, IAdClubParams.Interval interval) {
        // Readiness is false when the SDK classes are missing, whatever adapter may be cached.
        if (!isSdkAvailable()) {
            return false;
        }
        return isInterstitialAdLoaded(activity, interval.getAdId());
    }

    @Override
    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval interval) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showInterstitialAd(activity, interval.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo, IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // Tears down the cached adapter for this id before reporting the missing init, as for
            // interstitials.
            destroyFullScreenVideo(fullScreenVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadFullScreenVideoAd(activity, fullScreenVideo.getAdId(), listener);
        }
    }

    @Override
    public boolean isFullScreenVideoAdLoaded(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isFullScreenVideoAdLoaded(activity, fullScreenVideo.getAdId());
    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showFullScreenVideoAd(activity, fullScreenVideo.getAdId());
    }

    @Override
    public void loadBannerAd(Activity activity, IAdClubParams.Banner banner, IAdClubListener.BannerAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // Tears down any banner adapter cached for this id before reporting the missing init.
            destroyBanner(banner.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadBannerAd(activity, banner.getAdId(), banner.getWidth(), banner.getHeight(), banner.getRefresh(), listener);
        }
    }

    @Override
    public void loadNativeAd(Activity activity, IAdClubParams.Native nativeX, IAdClubListener.NativeAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // Tears down any native loader cached for this id before reporting the missing init.
            destroyNative(nativeX.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadNativeAd(activity, nativeX.getAdId(), nativeX.getWidth(), nativeX.getHeight(), listener);
        }
    }

    @Override
    public void loadFeedAd(Activity activity, IAdClubParams.Feed feed, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // Feed, element and draw have no per-id cache, so an init failure only notifies the
            // listener.
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadFeedAd(activity, feed.getAdId(), feed.getCount(), listener);
        }
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element element, IAdClubListener.ElementAdListenerLoad listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadElementAd(activity, element.getAdId(), element.getCount(), listener);
        }
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw draw, IAdClubListener.DrawAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            loadDrawAd(activity, draw.getAdId(), draw.getCount(), listener);
        }
    }

    @Override
    public void loadRewardedVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo, IAdClubListener.RewardVideoListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
        } else if (!isInitialized(activity)) {
            // Tears down any rewarded loader cached for this id before reporting the missing init.
            destroyRewardedVideo(rewardedVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
        } else {
            // getExtra supplies the string passed to the loader's rewarded parameter.
            loadRewardedVideoAd(activity, rewardedVideo.getAdId(), rewardedVideo.getOrientation(), rewardedVideo.getExtra(), listener);
        }
    }

    @Override
    public boolean isRewardedVideoAdLoaded(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isRewardedVideoAdLoaded(activity, rewardedVideo.getAdId());
    }

    @Override
    public void showRewardedVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        // There is no readiness check here. The private overload returns quietly for ids without a
        // loader, and nothing tells the caller whether a show happened.
        if (isSdkAvailable()) {
            showRewardedVideoAd(activity, rewardedVideo.getAdId());
        }
    }
}
