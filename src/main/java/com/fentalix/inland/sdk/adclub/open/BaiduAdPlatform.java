/*
 * Adapts the SDK configured through BDAdConfig to the AdPlatform contract. init2 configures that
 * SDK with the cached app id, and every load, ready and show override checks that state before
 * handing off to a private per-format helper. Interval, full-screen video, banner, native and
 * reward formats keep one loader per ad id in concurrent maps: the loader is created on the first
 * load and reused after that, so ready and show calls only find ids that were loaded earlier.
 * Splash, feed, element and draw formats each share a single loader object. Callers must run init2
 * first; until then loads fail through the listener and ready or show calls return false.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.quatano.floatwindow.ClassLoaderUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BaiduAdPlatform extends AdPlatform {

    /**
     * Set only by a successful init2. isSupported reports this flag, so every ready, show and
     * second load check depends on it.
     */
    public boolean initialized = false;
    /**
     * One loader per format, shared by all ad ids of that format. The private helpers recreate it
     * if the field has been set to null.
     */
    public BaiduSplashAdHolder splashManager = new BaiduSplashAdHolder();
    public BaiduElementAdLoader elementManager = new BaiduElementAdLoader();
    public BaiduFeedAdLoader feedManager = new BaiduFeedAdLoader();
    public StubDrawAdapter drawManager = new StubDrawAdapter();
    /**
     * Per-ad-id loaders, keyed by the placement id. An entry is added on the first load and
     * removed only by the matching destroy helper, which setAppId and the not-initialized load
     * paths call.
     */
    public ConcurrentMap<String, BannerAdLoader> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, IntervalAdManager> intervalAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, BaiduFullScreenVideoAdapter> fullScreenVideoAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, BaiduFeedAdLoader2> nativeAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, UnsupportedAdPlatform> rewardVideoAds = new ConcurrentHashMap<>();

    @Override
    public boolean isInitialized2() {
        try {
            Class<?> clazz = ClassLoaderUtil.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            if (clazz != null) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void init2(Application application) {
        if (!isInitialized2()) {
            return;
        }
        String mediaId = AdClubSingleton.getInstance().getAppIdCache().getBaiduAppId();
        try {
            new BDAdConfig.Builder().setAppsid(mediaId).build(application).init();
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return initialized;
    }

    @Override
    public void loadSplashAd(final Activity activity, final IAdClubParams.Splash splash, final IAdClubListener.SplashAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadSplashAd(activity, splash.isDisableDownloadConfirmDialog(), splash.getAdId(), splash.getTimeOut(), listener);
    }

    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash splash) {
        if (!isSupported(activity)) {
            return false;
        }
        return showSplashAd(activity, splash.getViewGroup(), splash.getObject());
    }

    @Override
    public boolean isIntervalAdReady(Activity activity, IAdClubParams.Interval interval) {
        if (!isSupported(activity)) {
            return false;
        }
        return hasLoadedInterval(activity, interval.getAdId());
    }

    @Override
    public void loadIntervalAd(Activity activity, IAdClubParams.Interval interval, IAdClubListener.IntervalAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        // Unlike splash, this path also destroys any cached interval loader for the ad id, so the
        // first load after init2 builds a fresh one.
        if (!isSupported(activity)) {
            destroyInterval(interval.getAdId());
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadIntervalAd(activity, interval.getAdId(), listener);
    }

    @Override
    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval interval) {
        if (!isSupported(activity)) {
            return false;
        }
        return isIntervalShowable(activity, interval.getAdId());
    }

    @Override
    public boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        return hasLoadedFullScreenVideo(activity, fullScreenVideo.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo, IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        // Same as the interval path: any stale full-screen loader for this id is released before
        // the error is reported.
        if (!isSupported(activity)) {
            destroyFullScreenVideo(fullScreenVideo.getAdId());
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFullScreenVideoAd(activity, fullScreenVideo.getAdId(), listener);
    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        return isFullScreenVideoShowable(activity, fullScreenVideo.getAdId());
    }

    @Override
    public void loadBannerAd(Activity activity, IAdClubParams.Banner banner, IAdClubListener.BannerAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            // Drops the cached banner loader for this id before the error is reported.
            destroyBanner(banner.getAdId());
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        // The banner's refresh value is passed as the helper's fetchDelay argument.
        loadBannerAd(activity, banner.getAdId(), banner.getWidth(), banner.getHeight(), banner.getRefresh(), listener);
    }

    @Override
    public void loadNativeAd(Activity activity, IAdClubParams.Native nativeAd, IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            // Releases the cached native loader for this id before the error is reported.
            destroyNative(nativeAd.getAdId());
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadNativeAd(activity, nativeAd.getAdId(), nativeAd.getWidth(), nativeAd.getHeight(), listener);
    }

    @Override
    public void loadFeedAd(Activity activity, IAdClubParams.Feed feed, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        // The feed, element and draw formats keep no per-id state, so nothing is destroyed on this
        // path.
        if (!isSupported(activity)) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFeedAd(activity, feed.getAdId(), listener);
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element element, IAdClubListener.ElementAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadElementAdInternal(activity, element.getAdId(), listener);
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw draw, IAdClubListener.DrawAdListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadDrawAdInternal(activity, draw.getAdId(), draw.getCount(), listener);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo, IAdClubListener.RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            // Releases the cached reward loader for this id before the error is reported.
            destroyRewardVideo(rewardedVideo.getAdId());
            if (null != listener) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadRewardVideoAd(activity, rewardedVideo.getAdId(), rewardedVideo.getOrientation(), rewardedVideo.getExtra(), listener);
    }

    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        return isRewardVideoLoaded(activity, rewardedVideo.getAdId());
    }

    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isSupported(activity)) {
            return;
        }
        playRewardVideo(activity, rewardedVideo.getAdId());
    }

    @Override
    public void setAppId(String mediaId) {
        destroyBanner(mediaId);
        destroyInterval(mediaId);
        destroyNative(mediaId);
        destroyFullScreenVideo(mediaId);
        destroyRewardVideo(mediaId);
    }

    private void loadSplashAd(Activity activity, boolean disableDownloadDialog, String platformCodeId, int fetchDelay, IAdClubListener.SplashAdListener splashAdListener) {
        if (splashManager == null) {
            splashManager = new BaiduSplashAdHolder();
        }
        // The activity, download-dialog flag, ad id and timeout all go to the shared splash
        // loader.
        splashManager.load(activity, disableDownloadDialog, platformCodeId, fetchDelay, splashAdListener);
    }

    /**
     * The activity is unused. The container and the opaque object are passed to the splash
     * loader's show.
     */
    private boolean showSplashAd(Activity activity, ViewGroup adContainer, Object jsObject) {
        if (splashManager == null) {
            return false;
        }
        return splashManager.show(adContainer, jsObject);
    }

    /**
     * Looks up or creates the loader for this ad id. The loader is constructed with the Activity
     * of the first load only, and later loads reuse it, passing their own Activity only to
     * loadBannerAd.
     */
    private void loadBannerAd(Activity activity, String platformCodeId, float width, float height, int fetchDelay, IAdClubListener.BannerAdListener bannerAdListener) {
        BannerAdLoader bannerManager;
        if (bannerAds.containsKey(platformCodeId)) {
            bannerManager = bannerAds.get(platformCodeId);
        } else {
            bannerManager = new BannerAdLoader(activity);
            bannerAds.put(platformCodeId, bannerManager);
        }
        bannerManager.loadBannerAd(activity, platformCodeId, width, height, fetchDelay, bannerAdListener);
    }

    /**
     * Same lookup-or-create pattern as banners, so repeated loads for one ad id go through a
     * single IntervalAdManager.
     */
    private void loadIntervalAd(Activity activity, String platformCodeId, IAdClubListener.IntervalAdListener intervalAdListener) {
        IntervalAdManager intervalAdManager;
        boolean contains = intervalAds.containsKey(platformCodeId);
        if (contains) {
            intervalAdManager = intervalAds.get(platformCodeId);
        } else {
            intervalAdManager = new IntervalAdManager(activity);
            intervalAds.put(platformCodeId, intervalAdManager);
        }
        intervalAdManager.loadAd(activity, platformCodeId, intervalAdListener);
    }

    private boolean isIntervalShowable(Activity activity, String platformCodeId) {
        IntervalAdManager intervalAdManager = intervalAds.get(platformCodeId);
        return intervalAdManager == null ? false : intervalAdManager.show(activity);
    }


    /**
     * One BaiduFullScreenVideoAdapter per ad id, built with the Activity of the first load.
     */
    private void loadFullScreenVideoAd(Activity activity, String platformCodeId, IAdClubListener.FullScreenVideoAdListener fullScreenVideoAdListener) {
        BaiduFullScreenVideoAdapter fullScreenVideoManager;
        if (fullScreenVideoAds.containsKey(platformCodeId)) {
            fullScreenVideoManager = fullScreenVideoAds.get(platformCodeId);
        } else {
            fullScreenVideoManager = new BaiduFullScreenVideoAdapter(activity);
            fullScreenVideoAds.put(platformCodeId, fullScreenVideoManager);
        }
        fullScreenVideoManager.loadAd(activity, platformCodeId, fullScreenVideoAdListener);
    }

    /**
     * Displays through the cached adapter; an ad id with no adapter gives false without any
     * display attempt.
     */
    private boolean isFullScreenVideoShowable(Activity activity, String platformCodeId) {
        BaiduFullScreenVideoAdapter fullScreenVideoManager = fullScreenVideoAds.get(platformCodeId);
        if (fullScreenVideoManager == null) {
            return false;
        }
        return fullScreenVideoManager.show(activity);
    }

    /**
     * Asks the adapter whether its ad is ready, without displaying it.
     */
    private boolean hasLoadedFullScreenVideo(Activity activity, String platformCodeId) {
        BaiduFullScreenVideoAdapter fullScreenVideoManager = fullScreenVideoAds.get(platformCodeId);
        return fullScreenVideoManager == null ? false : fullScreenVideoManager.isReady();
    }

    /**
     * One BaiduFeedAdLoader2 per ad id, unlike loadFeedAd, which shares a single
     * BaiduFeedAdLoader. The width and height are forwarded on every load.
     */
    private void loadNativeAd(Activity activity, String platformCodeId, float width, float height, IAdClubListener.NativeAdListener nativeAdListener) {
        BaiduFeedAdLoader2 nativeManager;
        if (nativeAds.containsKey(platformCodeId)) {
            nativeManager = nativeAds.get(platformCodeId);
        } else {
            nativeManager = new BaiduFeedAdLoader2(activity);
            nativeAds.put(platformCodeId, nativeManager);
        }
        nativeManager.loadFeedAd(activity, platformCodeId, width, height, nativeAdListener);
    }

    private void loadFeedAd(Activity activity, String platformCodeId, IAdClubListener.FeedAdListenerLoad feedAdListenerLoad) {
        if (feedManager == null) {
            feedManager = new BaiduFeedAdLoader();
        }
        feedManager.loadFeedAd(activity, platformCodeId, feedAdListenerLoad);
    }

    private void loadElementAdInternal(Activity activity, String platformCodeId, IAdClubListener.ElementAdListenerLoad elementCallbackImpl) {
        if (elementManager == null) {
            elementManager = new BaiduElementAdLoader();
        }
        elementManager.loadElementAd(activity, platformCodeId, elementCallbackImpl);
    }


    /**
     * adCount is forwarded unchanged; the shared draw adapter receives every ad id.
     */
    private void loadDrawAdInternal(Activity activity, String platformCodeId, int adCount, IAdClubListener.DrawAdListener adListener) {
        if (drawManager == null) {
            drawManager = new StubDrawAdapter();
        }
        drawManager.loadDraw(activity, platformCodeId, adCount, adListener);
    }

    /**
     * Orientation and extra are forwarded unchanged to the per-id reward loader.
     */
    private void loadRewardVideoAd(Activity activity, String platformCodeId, int orientation, String extra, IAdClubListener.RewardVideoListener rewardVideoListener) {
        UnsupportedAdPlatform rewardVideoManager;
        boolean contains = rewardVideoAds.containsKey(platformCodeId);
        if (contains) {
            rewardVideoManager = rewardVideoAds.get(platformCodeId);
        } else {
            rewardVideoManager = new UnsupportedAdPlatform(activity);
            rewardVideoAds.put(platformCodeId, rewardVideoManager);
        }
        rewardVideoManager.loadRewardVideo(activity, platformCodeId, orientation, extra, rewardVideoListener);
    }

    private boolean isRewardVideoLoaded(Activity activity, String platformCodeId) {
        UnsupportedAdPlatform rewardVideoManager = rewardVideoAds.get(platformCodeId);
        if (rewardVideoManager == null) {
            return false;
        }
        return rewardVideoManager.isReady();
    }

    private void playRewardVideo(Activity activity, String platformCodeId) {
        UnsupportedAdPlatform rewardVideoManager = rewardVideoAds.get(platformCodeId);
        if (rewardVideoManager == null) {
            return;
        }
        rewardVideoManager.onPause(activity);
    }

    /**
     * Calls destroy on the loader and then removes the entry, so the next load for this id
     * constructs a new one. An absent id is a no-op.
     */
    private void destroyBanner(String platformCodeId) {
        if (bannerAds.containsKey(platformCodeId)) {
            bannerAds.get(platformCodeId).destroy();
            bannerAds.remove(platformCodeId);
        }
    }

    /**
     * Same pattern as destroyBanner, but interval loaders are torn down through release.
     */
    private void destroyInterval(String platformCodeId) {
        if (intervalAds.containsKey(platformCodeId)) {
            intervalAds.get(platformCodeId).release();
            intervalAds.remove(platformCodeId);
        }
    }

    private void destroyFullScreenVideo(String platformCodeId) {
        if (fullScreenVideoAds.containsKey(platformCodeId)) {
            fullScreenVideoAds.get(platformCodeId).release();
            fullScreenVideoAds.remove(platformCodeId);
        }
    }

    private void destroyNative(String platformCodeId) {
        if (nativeAds.containsKey(platformCodeId)) {
            nativeAds.get(platformCodeId).release();
            nativeAds.remove(platformCodeId);
        }
    }

    private void destroyRewardVideo(String platformCodeId) {
        if (rewardVideoAds.containsKey(platformCodeId)) {
            rewardVideoAds.get(platformCodeId).release();
            rewardVideoAds.remove(platformCodeId);
        }
    }

    /**
     * Readiness only: returns the cached loader's isReady without showing anything, or false for
     * an unknown placement.
     */
    private boolean hasLoadedInterval(Activity activity, String placementId) {
        IntervalAdManager intervalAdManager = intervalAds.get(placementId);
        if (intervalAdManager == null) {
            return false;
        }
        return intervalAdManager.isReady();
    }
}
