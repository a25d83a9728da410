/*
 * Routes the generic AdPlatform calls to loaders built on KsAdSDK. Each public load method checks
 * two gates in turn: that the KsAdSDK class can be loaded, and that background initialisation has
 * set initialized. It then unpacks the IAdClubParams object into a private overload. Splash, feed,
 * element and draw ads each use one shared loader. Banner, interstitial, full-screen, native and
 * reward video ads keep one loader per ad id in concurrent maps, which the load, ready, show and
 * release helpers share. A load only gets past the gates once the thread started by init2 has
 * finished with success.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ClassLoaderUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class KsAdPlatform extends AdPlatform {

    /**
     * Written only by the background thread in init2, from the result of KsAdSDK.init, and read by
     * isSupported; it stays false until that thread completes.
     */
    public boolean initialized = false;

    /**
     * One loader per format, shared by every ad id; the private load overloads recreate any of
     * these that is null.
     */
    public KsSplashAdLoader splashManager;
    public KsFeedAdLoader feedManager;
    public KsElementAdLoader elementManager;
    public KsDrawAdLoader drawManager;

    /**
     * Keyed by ad id. An entry is created on the first load for that id and reused on later loads.
     * The matching release helper removes it after calling release or destroy on it.
     */
    public ConcurrentMap<String, StubBannerAdapter> bannerManagers;
    public ConcurrentMap<String, KsInterstitialAdLoader> interstitialAds;
    public ConcurrentMap<String, FullScreenVideoManager> fullScreenVideos;
    public ConcurrentMap<String, KsFeedAdLoader2> nativeAds;
    public ConcurrentMap<String, KsRewardVideoWrapper> rewardVideos;

    public KsAdPlatform() {
        splashManager = new KsSplashAdLoader();
        feedManager = new KsFeedAdLoader();
        elementManager = new KsElementAdLoader();
        drawManager = new KsDrawAdLoader();

        bannerManagers = new ConcurrentHashMap<>();
        interstitialAds = new ConcurrentHashMap<>();
        fullScreenVideos = new ConcurrentHashMap<>();
        nativeAds = new ConcurrentHashMap<>();
        rewardVideos = new ConcurrentHashMap<>();
    }

    /**
     * Treats the SDK as present when ClassLoaderUtil can load the KsAdSDK class. A
     * ClassNotFoundException is printed and becomes false, which every public method below reports
     * as an unsupported platform.
     */
    @Override
    public boolean isInitialized2() {
        try {
            return ClassLoaderUtil.loadClass("com.kwad.sdk.api.KsAdSDK") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ignores the context and reports only whether init2's thread has finished KsAdSDK.init with a
     * true result; while that thread runs it returns false.
     */
    @Override
    public boolean isSupported(Context context) {
        return initialized;
    }

    /**
     * Does nothing when the SDK class is absent. Otherwise it reads the app id from the
     * AdClubSingleton cache on the calling thread and runs KsAdSDK.init on a new thread. The
     * method therefore returns before initialisation ends, and callers learn the outcome only
     * through isSupported.
     */
    @Override
    public void init2(Application application) {
        if (!isInitialized2()) {
            return;
        }
        final Context context = application.getBaseContext();
        final String appId = AdClubSingleton.getInstance().getAppIdCache().getKsAppId();
        // This catch covers only creating and starting the thread; anything thrown inside run is
        // not handled here.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SdkConfig config = new SdkConfig.Builder()
                            .appId(appId)
                            .showNotification(true)
                            .debug(false)
                            .build();
                    initialized = KsAdSDK.init(context, config);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every public load method applies the same two gates in this order. A missing SDK class
     * reports "This platform is not supported", and a pending or failed init reports "please init
     * first". Both use code Integer.MAX_VALUE and are sent only when a listener is given.
     */
    @Override
    public void loadSplashAd(Activity activity, @NonNull IAdClubParams.Splash splash, IAdClubListener.SplashAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadSplashAd(activity, splash.getAdId(), splash.getTimeOut(), splash.getViewGroup(), listener);
    }

    /**
     * Recreates the shared splash loader if it was nulled, then delegates the whole load to it.
     */
    private void loadSplashAd(Activity activity, String adId, int timeOut,
                              ViewGroup viewGroup, IAdClubListener.SplashAdListener listener) {
        if (splashManager == null) {
            splashManager = new KsSplashAdLoader();
        }
        splashManager.loadSplashAd(activity, adId, timeOut, viewGroup, listener);
    }

    /**
     * Hands the splash's view group and stored object to the shared splash loader. Unlike the load
     * path, it does not consult isSupported; it returns false only when the SDK class is missing.
     */
    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash splash) {
        if (!isInitialized2()) {
            return false;
        }
        return checkSplashReady(activity, splash.getViewGroup(), splash.getObject());
    }

    private boolean checkSplashReady(Activity act, ViewGroup adContainer, Object data) {
        if (splashManager == null) {
            return false;
        }
        return splashManager.showSplashAd(act, adContainer, data);
    }

    @Override
    public void loadIntervalAd(Activity activity, IAdClubParams.Interval interval, IAdClubListener.IntervalAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            // When init has not succeeded, the cached interstitial for this id is released and
            // dropped before the error is sent. A later isIntervalAdReady for the id then returns
            // false; the full-screen, banner, native and reward paths below do the same for their
            // own maps.
            releaseInterstitial(interval.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadInterstitialAd(activity, interval.getAdId(), listener);
    }

    /**
     * Readiness is looked up by ad id alone, so an id that was never loaded, or has been released,
     * gives false.
     */
    @Override
    public boolean isIntervalAdReady(Activity activity, IAdClubParams.Interval interval) {
        if (!isInitialized2()) {
            return false;
        }
        return isInterstitialReady(activity, interval.getAdId());
    }

    @Override
    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval interval) {
        if (!isInitialized2()) {
            return false;
        }
        return showInterstitialById(activity, interval.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo,
                                      IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseFullScreen(fullScreenVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFullScreenVideoAd(activity, fullScreenVideo.getAdId(), listener);
    }

    @Override
    public boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isInitialized2()) {
            return false;
        }
        return isFullScreenVideoReadyById(activity, fullScreenVideo.getAdId());
    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isInitialized2()) {
            return false;
        }
        return showFullScreenById(activity, fullScreenVideo.getAdId());
    }

    @Override
    public void loadBannerAd(Activity activity, IAdClubParams.Banner banner, IAdClubListener.BannerAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseBanner(banner.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        // Width, height and the refresh interval are passed through unchanged to the per-id banner
        // adapter.
        loadBannerAd(activity, banner.getAdId(), banner.getWidth(),
                banner.getHeight(), banner.getRefresh(), listener);
    }

    @Override
    public void loadNativeAd(Activity activity, IAdClubParams.Native aNative, IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseNative(aNative.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadNativeAd(activity, aNative.getAdId(), aNative.getWidth(), aNative.getHeight(), listener);
    }

    @Override
    public void loadFeedAd(Activity activity, IAdClubParams.Feed feed, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        // Feed, element and draw ads use shared loaders rather than per-id maps, so there is no
        // per-id entry to release here.
        if (!isSupported(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFeedAd(activity, feed.getAdId(), feed.getCount(), feed.getWidth(), feed.getHeight(), listener);
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element element, IAdClubListener.ElementAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadElementAd(activity, element.getAdId(), element.getCount(), element.getWidth(), element.getHeight(), listener);
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw draw, IAdClubListener.DrawAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadDrawAd(activity, draw.getAdId(), draw.getCount(), listener);
    }

    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isInitialized2()) {
            return;
        }
        showRewardVideoById(activity, rewardedVideo.getAdId());
    }

    @Override
    public void loadRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo,
                                  IAdClubListener.RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseRewardVideo(rewardedVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadRewardVideoAd(activity, rewardedVideo.getAdId(),
                rewardedVideo.getOrientation(), rewardedVideo.getExtra(), listener);
    }

    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isInitialized2()) {
            return false;
        }
        return isRewardVideoReady(activity, rewardedVideo.getAdId());
    }

    /**
     * Uses the given string as an ad id and passes it to each release helper. Any banner,
     * interstitial, native, full-screen or reward loader cached under that key is released and
     * removed.
     */
    @Override
    public void setAppId(String appId) {
        releaseBanner(appId);
        releaseInterstitial(appId);
        releaseNative(appId);
        releaseFullScreen(appId);
        releaseRewardVideo(appId);
    }

    /**
     * Reuses the adapter cached for adId, or creates one bound to this activity and caches it,
     * then loads on it. Later loads for the same id go to that first adapter, even when they come
     * from another activity.
     */
    private void loadBannerAd(Activity activity, final String adId, final float width, final float height,
                              final int refreshTime, final IAdClubListener.BannerAdListener listener) {
        StubBannerAdapter adapter;
        if (bannerManagers.containsKey(adId)) {
            adapter = bannerManagers.get(adId);
        } else {
            adapter = new StubBannerAdapter(activity);
            bannerManagers.put(adId, adapter);
        }
        adapter.loadBannerAd(activity, adId, width, height, refreshTime, listener);
    }

    /**
     * Uses the same get-or-create pattern as the banner path. KsInterstitialAdLoader.load releases
     * its previous ad first, so reloading one id replaces the cached ad rather than adding
     * another.
     */
    private void loadInterstitialAd(Activity activity, final String adId, IAdClubListener.IntervalAdListener listener) {
        KsInterstitialAdLoader interstitialAd;
        if (interstitialAds.containsKey(adId)) {
            interstitialAd = interstitialAds.get(adId);
        } else {
            interstitialAd = new KsInterstitialAdLoader(activity);
            interstitialAds.put(adId, interstitialAd);
        }
        interstitialAd.load(activity, adId, listener);
    }

    private void loadFullScreenVideoAd(Activity activity, final String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        FullScreenVideoManager fullScreenManager;
        if (fullScreenVideos.containsKey(adId)) {
            fullScreenManager = fullScreenVideos.get(adId);
        } else {
            fullScreenManager = new FullScreenVideoManager(activity);
            fullScreenVideos.put(adId, fullScreenManager);
        }
        fullScreenManager.load(activity, adId, listener);
    }

    private void loadNativeAd(Activity activity, final String adId, float width, float height,
                              IAdClubListener.NativeAdListener listener) {
        KsFeedAdLoader2 nativeAd;
        if (nativeAds.containsKey(adId)) {
            nativeAd = nativeAds.get(adId);
        } else {
            nativeAd = new KsFeedAdLoader2(activity);
            nativeAds.put(adId, nativeAd);
        }
        nativeAd.loadNativeAd(activity, adId, width, height, listener);
    }

    /**
     * Feed, element and draw loads share one loader across all ad ids. Only the activity, adId,
     * count and listener are forwarded to it.
     */
    private void loadFeedAd(final Activity activity, final String adId, int count, float width, float height,
                            IAdClubListener.FeedAdListenerLoad listener) {
        if (feedManager == null) {
            feedManager = new KsFeedAdLoader();
        }
        feedManager.loadFeedAd(activity, adId, count, listener);
    }

    private void loadElementAd(final Activity activity, final String adId, int count, float width, float height,
                               IAdClubListener.ElementAdListenerLoad listener) {
        if (elementManager == null) {
            elementManager = new KsElementAdLoader();
        }
        elementManager.loadElementAd(activity, adId, count, listener);
    }

    private void loadDrawAd(final Activity activity, final String adId, int count,
                            IAdClubListener.DrawAdListener listener) {
        if (drawManager == null) {
            drawManager = new KsDrawAdLoader();
        }
        drawManager.loadDrawAd(activity, adId, count, listener);
    }

    private void loadRewardVideoAd(Activity activity, final String adId, int orientation, String extra,
                                   IAdClubListener.RewardVideoListener listener) {
        KsRewardVideoWrapper rewardVideo;
        if (rewardVideos.containsKey(adId)) {
            rewardVideo = rewardVideos.get(adId);
        } else {
            rewardVideo = new KsRewardVideoWrapper(activity);
            rewardVideos.put(adId, rewardVideo);
        }
        rewardVideo.loadRewardVideo(activity, adId, orientation, extra, listener);
    }

    /**
     * An id with no cached wrapper, whether never loaded or already released, reports false.
     */
    private boolean isRewardVideoReady(Activity activity, final String adId) {
        KsRewardVideoWrapper rewardVideo = rewardVideos.get(adId);
        if (rewardVideo == null) {
            return false;
        }
        return rewardVideo.isAdReady();
    }

    /**
     * Does nothing for an id with no cached wrapper; the caller gets no signal either way.
     */
    private void showRewardVideoById(Activity act, String id) {
        KsRewardVideoWrapper rewardVideo = rewardVideos.get(id);
        if (rewardVideo == null) {
            return;
        }
        rewardVideo.showRewardVideo(act);
    }

    private boolean isInterstitialReady(Activity activity, final String adId) {
        KsInterstitialAdLoader interstitialAd = interstitialAds.get(adId);
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isReady();
    }

    /**
     * Returns false for an unknown id. Otherwise the result comes from the loader's own show,
     * which also returns false unless that loader is ready.
     */
    private boolean showInterstitialById(Activity act, String id) {
        KsInterstitialAdLoader interstitialAd = interstitialAds.get(id);
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.show(act);
    }

    private boolean showFullScreenById(Activity act, String id) {
        FullScreenVideoManager fullScreenManager = fullScreenVideos.get(id);
        if (fullScreenManager == null) {
            return false;
        }
        return fullScreenManager.show(act);
    }

    private boolean isFullScreenVideoReadyById(Activity act, String id) {
        FullScreenVideoManager fullScreenManager = fullScreenVideos.get(id);
        if (fullScreenManager == null) {
            return false;
        }
        return fullScreenManager.isReady();
    }

    /**
     * Releases the cached loader, then removes its map entry; an id with no entry does nothing.
     * The banner helper below calls destroy instead of release.
     */
    private void releaseInterstitial(String id) {
        if (interstitialAds.containsKey(id)) {
            interstitialAds.get(id).release();
            interstitialAds.remove(id);
        }
    }

    private void releaseFullScreen(String id) {
        if (fullScreenVideos.containsKey(id)) {
            fullScreenVideos.get(id).release();
            fullScreenVideos.remove(id);
        }
    }

    private void releaseBanner(String id) {
        if (bannerManagers.containsKey(id)) {
            StubBannerAdapter bannerAdapter = bannerManagers.get(id);
            bannerAdapter.destroy();
            bannerManagers.remove(id);
        }
    }

    private void releaseNative(String id) {
        if (nativeAds.containsKey(id)) {
            nativeAds.get(id).release();
            nativeAds.remove(id);
        }
    }

    private void releaseRewardVideo(String id) {
        if (rewardVideos.containsKey(id)) {
            rewardVideos.get(id).release();
            rewardVideos.remove(id);
        }
    }
}
