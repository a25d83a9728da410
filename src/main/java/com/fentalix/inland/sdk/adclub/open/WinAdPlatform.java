/*
 * Adapts the SDK that starts through PBInitialize to the AdPlatform interface, sending each ad
 * type to a loader object. isInitialized2 checks whether the SDK class can be loaded at all.
 * isSupported returns the initialized flag, which init2 sets only after PBInitialize.init
 * succeeds, so init2 has to run before any load or show can proceed. Splash, feed, element and
 * draw requests each go to one shared loader. Banner, interval, full-screen video, native and
 * reward video loaders are cached per ad id in concurrent maps, so later show and readiness calls
 * reach the loader that did the load. Release helpers destroy a cached loader and remove its
 * entry.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.quatano.floatwindow.ClassLoaderUtil;
import com.win.opensdk.PBInitialize;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Win platform.
 */
public class WinAdPlatform extends AdPlatform {

    /**
     * Set only by a successful init2 and never cleared in this class. Until it is set, every load
     * with the SDK class present reports "please init first", and every show method returns false.
     */
    public boolean initialized = false;

    /**
     * Shared by all splash requests; loadSplashById recreates it if the field has been set to
     * null.
     */
    public FallbackSplashAdLoader splashLoader;
    public FeedAdLoader feedLoader;
    public ElementAdLoader elementLoader;
    public DrawAdManager drawLoader;

    /**
     * Keyed by ad id. A loader is created on the first load for an id and reused by later loads,
     * shows and readiness checks for that id, until a release helper destroys it and removes its
     * entry.
     */
    public ConcurrentMap<String, JuyingBannerStubAdapter> bannerAds;
    public ConcurrentMap<String, FullScreenVideoAdLoader> fullScreenVideoAds;
    public ConcurrentMap<String, UnsupportedIntervalAdLoader> intervalAds;

    public ConcurrentMap<String, FallbackNativeAdLoader> nativeAds;
    public ConcurrentMap<String, FallbackRewardVideoLoader> rewardVideoAds;

    /**
     * Creates the splash, feed and draw loaders and all empty maps up front; elementLoader is left
     * null until the first element request.
     */
    public WinAdPlatform() {
        splashLoader = new FallbackSplashAdLoader();
        feedLoader = new FeedAdLoader();
        drawLoader = new DrawAdManager();
        bannerAds = new ConcurrentHashMap<>();
        fullScreenVideoAds = new ConcurrentHashMap<>();
        intervalAds = new ConcurrentHashMap<>();

        nativeAds = new ConcurrentHashMap<>();
        rewardVideoAds = new ConcurrentHashMap<>();
    }

    @Override
    public void init2(Application application) {
        // If the SDK class cannot be loaded, initialization is skipped and initialized stays
        // false.
        if (!isInitialized2()) {
            return;
        }
        Context context = application.getBaseContext();
        // The app id comes from the shared AdClubSingleton id cache, not from the application
        // passed in.
        String appId = AdClubSingleton.getInstance().getAppIdCache().getJyAppId();
        try {
            PBInitialize.init(context, appId);
            // Reached only if PBInitialize.init returns normally; an exception is printed and
            // leaves the flag false, so loads and shows keep failing the isSupported check.
            initialized = true;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInitialized2() {
        // Tells whether the SDK is present, not whether it was initialized; a
        // ClassNotFoundException is printed and reported as false.
        try {
            if (ClassLoaderUtil.loadClass("com.win.opensdk.PBInitialize") != null) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isSupported(Context context) {
        return initialized;
    }

    @Override
    public void setAppId(String appId) {
        // Destroys and removes any cached loader keyed by the given string in the banner,
        // interval, native, full-screen and reward maps. The shared splash, feed, element and draw
        // loaders are not touched.
        releaseBanner(appId);
        releaseInterval(appId);
        releaseNative(appId);
        releaseFullScreenVideo(appId);
        releaseRewardVideo(appId);
    }

    @Override
    public void loadSplashAd(Activity activity, IAdClubParams.Splash params, IAdClubListener.SplashAdListener listener) {
        // Two separate failures, both with code Integer.MAX_VALUE: a missing SDK gives "This
        // platform is not supported", and an SDK that init2 has not set up gives "please init
        // first". Every load method below opens with the same pair of checks.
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
        String adId = params.getAdId();
        loadSplashById(activity, adId, listener);
    }

    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash params) {
        // Only the initialized flag is checked; the object from params is passed to the splash
        // loader together with the target ViewGroup.
        if (!isSupported(activity)) {
            return false;
        }
        return showSplashInto(activity, params.getViewGroup(), params.getObject());
    }

    @Override
    public void loadIntervalAd(Activity activity, IAdClubParams.Interval params, IAdClubListener.IntervalAdListener
            listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            // Unlike the splash path, this failed check also destroys any interval loader cached
            // for this id, so a later isIntervalAdReady or showIntervalAd for it returns false.
            releaseInterval(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        loadIntervalById(activity, adId, listener);
    }

    @Override
    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval params) {
        if (!isSupported(activity)) {
            return false;
        }
        // Returns false when no interval loader is cached for the id; otherwise the loader's own
        // show result is returned.
        return showIntervalAdById(activity, params.getAdId());
    }

    @Override
    public boolean isIntervalAdReady(Activity activity, IAdClubParams.Interval params) {
        if (!isSupported(activity)) {
            return false;
        }
        return isIntervalLoaded(activity, params.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params, IAdClubListener
            .FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseFullScreenVideo(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        loadFullScreenVideoById(activity, adId, listener);
    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params) {
        if (!isSupported(activity)) {
            return false;
        }
        return showFullScreenVideoById(activity, params.getAdId());
    }


    @Override
    public boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo params) {
        if (!isSupported(activity)) {
            return false;
        }
        return isFullScreenVideoReadyById(activity, params.getAdId());
    }

    @Override
    public void loadBannerAd(Activity activity, IAdClubParams.Banner params, IAdClubListener.BannerAdListener
            listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseBanner(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        // Width, height and the refresh value come straight from params; loadBannerById creates or
        // reuses the banner loader for this id.
        loadBannerById(activity, adId, params.getWidth(), params.getHeight(), params.getRefresh(), listener);

    }

    @Override
    public void loadNativeAd(Activity activity, IAdClubParams.Native params, IAdClubListener.NativeAdListener
            listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseNative(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        loadNativeById(activity, adId, params.getWidth(), params.getHeight(), listener);
    }

    @Override
    public void loadFeedAd(Activity activity, IAdClubParams.Feed params, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        // The feed, element and draw paths release nothing on this failure, because their loaders
        // are shared instead of cached per id.
        if (!isSupported(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        loadFeedById(activity, adId, listener);
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element params, IAdClubListener.ElementAdListenerLoad
            listener) {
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
        String adId = params.getAdId();
        loadElementById(activity, adId, listener);
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw params, IAdClubListener.DrawAdListener
            listener) {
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
        String adId = params.getAdId();
        // The requested count is passed on unchanged; this class applies no cap of its own.
        loadDrawById(activity, adId, params.getCount(), listener);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params, IAdClubListener
            .RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isSupported(activity)) {
            releaseRewardVideo(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        String adId = params.getAdId();
        // Orientation and the extra string are forwarded as given to the reward loader for this
        // id.
        loadRewardVideoById(activity, adId, params.getOrientation(), params.getExtra(), listener);
    }

    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isSupported(activity)) {
            return false;
        }
        return checkRewardVideoReady(activity, params.getAdId());
    }

    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isSupported(activity)) {
            return;
        }
        showRewardVideoById(activity, params.getAdId());
    }

    /**
     * Recreates the splash loader if the field is null, so a load still works after the field has
     * been cleared.
     */
    private void loadSplashById(Activity activity, String id, IAdClubListener.SplashAdListener splashAdListener) {
        if (splashLoader == null) {
            splashLoader = new FallbackSplashAdLoader();
        }
        splashLoader.loadSplashAd(activity, id, splashAdListener);
    }

    private boolean showSplashInto(Activity activity, ViewGroup viewGroup, Object object) {
        if (splashLoader != null) {
            return splashLoader.showSplash(viewGroup, object);
        }
        return false;
    }

    /**
     * 加载banner广告.
     * Load banner ad.
     */
    private void loadBannerById(Activity activity, String id, float width, float height, int refresh, final
    IAdClubListener.BannerAdListener bannerAdListener) {
        JuyingBannerStubAdapter bannerAd;
        // containsKey followed by get keeps the first loader stored for an id, so a second load
        // with the same id reuses that loader instead of creating a new one.
        if (bannerAds.containsKey(id)) {
            bannerAd = bannerAds.get(id);
        } else {
            bannerAd = new JuyingBannerStubAdapter(activity);
            bannerAds.put(id, bannerAd);
        }
        // Refreshes the shared app id cache before each banner load; no other ad type in this
        // class does this.
        AdClubSingleton.getInstance().getAppIdCache().refresh();
        bannerAd.loadBannerAd(activity, id, width, height, refresh, bannerAdListener);
    }

    /**
     * 加载插屏广告.
     */
    private void loadIntervalById(Activity activity, String id, IAdClubListener.IntervalAdListener bannerAdListener) {
        UnsupportedIntervalAdLoader bannerAd;
        if (intervalAds.containsKey(id)) {
            bannerAd = intervalAds.get(id);
        } else {
            bannerAd = new UnsupportedIntervalAdLoader(activity);
            intervalAds.put(id, bannerAd);
        }
        bannerAd.loadIntervalAd(activity, id, bannerAdListener);
    }

    private void loadFullScreenVideoById(Activity activity, String id, IAdClubListener
            .FullScreenVideoAdListener fullScreenVideoAdListener) {
        FullScreenVideoAdLoader bannerAd;
        if (fullScreenVideoAds.containsKey(id)) {
            bannerAd = fullScreenVideoAds.get(id);
        } else {
            bannerAd = new FullScreenVideoAdLoader(activity);
            fullScreenVideoAds.put(id, bannerAd);
        }
        bannerAd.loadAd(activity, id, fullScreenVideoAdListener);
    }

    private boolean isFullScreenVideoReadyById(Activity activity, String id) {
        // A missing entry, meaning the id was never loaded or has been released, counts as not
        // ready.
        FullScreenVideoAdLoader baiduFullScreenVideoAd = fullScreenVideoAds.get(id);
        if (baiduFullScreenVideoAd == null) {
            return false;
        }
        return baiduFullScreenVideoAd.isReady();
    }

    private boolean isIntervalLoaded(Activity activity, String id) {
        UnsupportedIntervalAdLoader baiduFullScreenVideoAd = intervalAds.get(id);
        if (baiduFullScreenVideoAd == null) {
            return false;
        }
        return baiduFullScreenVideoAd.isReady();
    }

    private boolean showIntervalAdById(Activity activity, String id) {
        UnsupportedIntervalAdLoader baiduFullScreenVideoAd = intervalAds.get(id);
        if (baiduFullScreenVideoAd == null) {
            return false;
        }
        return baiduFullScreenVideoAd.showIntervalAd(activity);
    }

    private boolean showFullScreenVideoById(Activity activity, String id) {
        FullScreenVideoAdLoader baiduFullScreenVideoAd = fullScreenVideoAds.get(id);
        if (baiduFullScreenVideoAd == null) {
            return false;
        }
        // Shows through the loader cached for the id and returns its result, or false when the id
        // has no cached loader.
        return baiduFullScreenVideoAd.show(activity);
    }

    private boolean checkRewardVideoReady(Activity activity, String id) {
        FallbackRewardVideoLoader rewardVideoAd = rewardVideoAds.get(id);
        if (rewardVideoAd == null) {
            return false;
        }
        return rewardVideoAd.isReady();
    }

    private void showRewardVideoById(Activity activity, String id) {
        FallbackRewardVideoLoader rewardVideoAd = rewardVideoAds.get(id);
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.show(activity);
    }

    private void releaseFullScreenVideo(String id) {
        // The loader is destroyed before its entry is removed, and an id that was never loaded is
        // a no-op; the other release helpers follow the same order.
        if (fullScreenVideoAds.containsKey(id)) {
            FullScreenVideoAdLoader ad = fullScreenVideoAds.get(id);
            ad.destroy();
            fullScreenVideoAds.remove(id);
        }
    }

    private void releaseInterval(String id) {
        if (intervalAds.containsKey(id)) {
            UnsupportedIntervalAdLoader ad = intervalAds.get(id);
            ad.destroy();
            intervalAds.remove(id);
        }
    }

    private void releaseBanner(String id) {
        if (bannerAds.containsKey(id)) {
            JuyingBannerStubAdapter ad = bannerAds.get(id);
            ad.destroy();
            bannerAds.remove(id);
        }
    }

    private void loadNativeById(Activity activity, String id, float width, float height, IAdClubListener
            .NativeAdListener nativeAdListener) {
        // Same per-id reuse as banners; width and height are forwarded to the native loader on
        // every load, including when the loader is reused.
        FallbackNativeAdLoader nativeAd;
        if (nativeAds.containsKey(id)) {
            nativeAd = nativeAds.get(id);
        } else {
            nativeAd = new FallbackNativeAdLoader(activity);
            nativeAds.put(id, nativeAd);
        }
        nativeAd.loadNativeAd(activity, id, width, height, nativeAdListener);
    }

    private void loadRewardVideoById(Activity activity, String id, int orientation, String extra, IAdClubListener
            .RewardVideoListener listener) {
        FallbackRewardVideoLoader rewardVideoAd;
        if (rewardVideoAds.containsKey(id)) {
            rewardVideoAd = rewardVideoAds.get(id);
        } else {
            // A new reward loader is constructed with the activity of the first load for that id;
            // later loads pass their own activity to loadRewardVideo.
            rewardVideoAd = new FallbackRewardVideoLoader(activity);
            rewardVideoAds.put(id, rewardVideoAd);
        }
        rewardVideoAd.loadRewardVideo(activity, id, orientation, extra, listener);
    }

    private void releaseNative(String id) {
        if (nativeAds.containsKey(id)) {
            FallbackNativeAdLoader ad = nativeAds.get(id);
            ad.destroy();
            nativeAds.remove(id);
        }
    }

    private void releaseRewardVideo(String id) {
        if (rewardVideoAds.containsKey(id)) {
            FallbackRewardVideoLoader ad = rewardVideoAds.get(id);
            ad.destroy();
            rewardVideoAds.remove(id);
        }
    }

    /**
     * 加载信息流广告.
     * Load feed ad.
     */
    private void loadFeedById(Activity activity, String id, IAdClubListener.FeedAdListenerLoad feedAdListener) {
        // Same pattern as the splash loader. The constructor already creates feedLoader, so this
        // branch runs only after the field has been set to null.
        if (feedLoader == null) {
            feedLoader = new FeedAdLoader();
        }
        feedLoader.loadAd(activity, id, feedAdListener);
    }

    private void loadElementById(Activity activity, String id, IAdClubListener.ElementAdListenerLoad
            elementAdListener) {
        // elementLoader starts as null, so the first element request creates it here and later
        // requests reuse it.
        if (elementLoader == null) {
            elementLoader = new ElementAdLoader();
        }
        elementLoader.loadAd(activity, id, elementAdListener);
    }


    private void loadDrawById(Activity activity, String id, int count, IAdClubListener.DrawAdListener
            iInstanceLoadListener) {
        if (drawLoader == null) {
            drawLoader = new DrawAdManager();
        }
        drawLoader.loadAd(activity, id, count, iInstanceLoadListener);
    }
}
