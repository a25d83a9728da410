/*
 * Connects the Fox ad SDK to the AdPlatform contract. Each public load call passes two gates and
 * then goes to a private helper that drives a per-format adapter. The first gate, isInitialized2,
 * only checks that the SDK class can be loaded. The second, isSupported, reports the initialized
 * flag, which init2 sets once FoxSDK.init returns, so init2 must run before any load can succeed.
 * Splash, feed, element and draw loads each share one holder, while banner, interval, full-screen,
 * native and rewarded adapters are kept per placement id in concurrent maps that later show,
 * readiness and destroy calls look up.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ClassLoaderUtil;
import com.lechuan.midunovel.view.FoxSDK;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FoxAdPlatform extends AdPlatform {

    /**
     * Set only in init2, after the class check passes and FoxSDK.init returns without throwing.
     * isSupported returns this flag, so every load reports "please init first" until then.
     */
    public boolean initialized;
    public FoxSplashAdapter splashAdHolder;
    public FeedAdLoader2 feedAdHolder;
    public ElementAdLoader2 elementAdHolder;
    public UnsupportedDrawAdapter drawAdHolder;
    /**
     * Holds one adapter per placement id: it is created on the first load of that id, reused by
     * later loads and removed by destroyBannerAd. The other four maps below follow the same rule
     * for their own formats.
     */
    public ConcurrentMap<String, UnsupportedBannerAdapter> bannerAds;
    public ConcurrentMap<String, IntervalAd> intervalAds;
    public ConcurrentMap<String, FullScreenVideoAd2> fullScreenAds;
    public ConcurrentMap<String, NativeAdHolder> nativeAds;
    public ConcurrentMap<String, RewardVideoStubAdapter> rewardedVideoAds;

    /**
     * Builds every holder and map up front. The null checks in the private load helpers only
     * matter if a public field is later set to null from outside.
     */
    public FoxAdPlatform() {
        initialized = false;
        splashAdHolder = new FoxSplashAdapter();
        feedAdHolder = new FeedAdLoader2();
        elementAdHolder = new ElementAdLoader2();
        drawAdHolder = new UnsupportedDrawAdapter();
        bannerAds = new ConcurrentHashMap<>();
        intervalAds = new ConcurrentHashMap<>();
        fullScreenAds = new ConcurrentHashMap<>();
        nativeAds = new ConcurrentHashMap<>();
        rewardedVideoAds = new ConcurrentHashMap<>();

    }

    // True when the Fox SDK classes are present at runtime.
    @Override
    public boolean isInitialized2() {
        // Loading the class through ClassLoaderUtil lets a missing SDK surface as
        // ClassNotFoundException, which is printed and turned into false instead of failing the
        // caller.
        try {
            Class<?> aClass = ClassLoaderUtil.loadClass("com.lechuan.midunovel.view.FoxSDK");
            return aClass != null;
        } catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void init2(Application application) {
       // If the SDK classes are absent, init2 returns quietly and initialized stays false.
       if (!isInitialized2()) {
           return;
        } ;
        // The key and secret are read from the shared AppIdCache and passed to FoxSDK.init as they
        // are, with no null or empty check here.
        AppIdCache appIdCache = AdClubSingleton.getInstance().getAppIdCache();
        String appKey = appIdCache.getFoxAppKey();
        String appSecret = appIdCache.getFoxAppSecret();
        // Any Throwable from SDK init is logged and swallowed, so init2 never throws. The
        // initialized field is set only when SDK init returns.
        try {
            FoxSDK.init(application, appKey, appSecret);
            initialized = true;

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setAppId(String appId) {
        // Releases and removes any cached banner, interval, native, full-screen and rewarded
        // adapter stored under the given id. The single splash, feed, element and draw holders are
        // left untouched.
        destroyBannerAd(appId);
        destroyIntervalAd(appId);
        destroyNativeAd(appId);
        destroyFullScreenAd(appId);
        destroyRewardedVideoAd(appId);
    }

    private void loadSplashAd(Activity activity, String placementId, ViewGroup container, IAdClubListener.SplashAdListener listener) {
        // The holder is a public field, so it is re-created here if it was set to null.
        // showSplashAd returns false in that case instead.
        if (splashAdHolder==null) {
            splashAdHolder = new FoxSplashAdapter();
        }
        splashAdHolder.loadSplashAd(activity, placementId, container, listener);
    }

    private boolean showSplashAd(Activity activity, ViewGroup container, Object object) {
        if (splashAdHolder==null) return false;

        // Returns whatever the adapter reports about placing the preloaded object into the
        // container. The activity argument is not used.
        return splashAdHolder.addSplashView(container, object);
    }

    private void loadBannerAd(Activity activity, String placementId, float width, float height, int refreshTimeInSeconds, IAdClubListener.BannerAdListener listener) {
        UnsupportedBannerAdapter bannerAd;
        // Gets or creates the adapter by placement id. The first load of "banner_1" builds and
        // stores an adapter, and a second load of "banner_1" goes to that same instance.
        if (bannerAds.containsKey(placementId)){
            bannerAd = bannerAds.get(placementId);
        }else {
            bannerAd = new UnsupportedBannerAdapter(activity);
            bannerAds.put(placementId, bannerAd);
        }
        bannerAd.loadBanner(activity,placementId, width, height, refreshTimeInSeconds, listener);

    }

    private void loadIntervalAd(Activity activity, String placementId, IAdClubListener.IntervalAdListener listener) {
        IntervalAd intervalAd;
        if (intervalAds.containsKey(placementId)){
            intervalAd= intervalAds.get(placementId);
        }else {
            intervalAd = new IntervalAd(activity);
            intervalAds.put(placementId, intervalAd);
        }
        intervalAd.loadAd(activity, placementId, listener);

    }

    private void loadFullScreenAd(Activity activity, String placementId, IAdClubListener.FullScreenVideoAdListener listener) {
        FullScreenVideoAd2 fullScreenVideoAd;
        if (fullScreenAds.containsKey(placementId)){
            fullScreenVideoAd= fullScreenAds.get(placementId);
        }else {
            fullScreenVideoAd = new FullScreenVideoAd2(activity);
            fullScreenAds.put(placementId, fullScreenVideoAd);
        }
        // Unlike the other formats, the full-screen adapter also receives the Fox app key, read
        // from AppIdCache on every load.
        fullScreenVideoAd.loadAd(activity,AdClubSingleton.getInstance().getAppIdCache().getFoxAppKey(), placementId, listener);

    }


    private void loadNativeAd(Activity activity, String placementId, float width, float height, IAdClubListener.NativeAdListener listener) {
        NativeAdHolder nativeAd;
        if (nativeAds.containsKey(placementId)){
            nativeAd= nativeAds.get(placementId);
        }else {
            nativeAd = new NativeAdHolder(activity);
            nativeAds.put(placementId, nativeAd);
        }
        nativeAd.loadAd(activity, placementId, width, height, listener);

    }



    private void loadFeedAd(Activity activity, String placementId, int adNum, IAdClubListener.FeedAdListenerLoad listener) {
        if (feedAdHolder == null) {
            feedAdHolder = new FeedAdLoader2();
        }
        feedAdHolder.loadFeedAds(activity, placementId, adNum,  listener);
    }

    private void loadElementAd(Activity activity, String placementId, int adNum, IAdClubListener.ElementAdListenerLoad listener) {
        if (elementAdHolder == null) {
            elementAdHolder = new ElementAdLoader2();
        }
        elementAdHolder.loadElementAds(activity, placementId, adNum, listener);
    }

    private void loadDrawAd(Activity activity, String placementId, int adNum, IAdClubListener.DrawAdListener listener) {
        if (drawAdHolder == null) {
            drawAdHolder = new UnsupportedDrawAdapter();
        }
        drawAdHolder.loadDrawAd(activity, placementId, adNum, listener);
    }

    private void loadRewardedVideoAd(Activity activity, String placementId, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        RewardVideoStubAdapter rewardVideoAd;
        if (rewardedVideoAds.containsKey(placementId)){
            rewardVideoAd= rewardedVideoAds.get(placementId);
        }else {
            rewardVideoAd = new RewardVideoStubAdapter(activity);
            rewardedVideoAds.put(placementId, rewardVideoAd);
        }
        rewardVideoAd.loadRewardVideoAd(activity, placementId, orientation, extra, listener);

    }

    /**
     * Only binds the activity to an already cached rewarded adapter; an id that was never loaded
     * is ignored. cacheRewardVideoAd reaches the adapter through this method.
     */
    private void playRewardedVideo(Activity activity, String placementId) {
        RewardVideoStubAdapter rewaedVideoAd = rewardedVideoAds.get(placementId);
        if (rewaedVideoAd==null) return;
        rewaedVideoAd.bindActivity(activity);
    }


    /**
     * This and the following lookup helpers return false for an id with no cached adapter. A query
     * made before the first load, or after a destroy, therefore never reaches an adapter.
     */
    private boolean isFullScreenAdReady(Activity activity, String placementId) {
        FullScreenVideoAd2 fullScreenVideoAd= fullScreenAds.get(placementId);
        if (fullScreenVideoAd==null) return false;

        return fullScreenVideoAd.isAdAvailable();
    }

    private boolean showFullScreenAd(Activity activity, String placementId) {
        FullScreenVideoAd2 fullScreenVideoAd= fullScreenAds.get(placementId);
        if (fullScreenVideoAd==null) return false;

        return fullScreenVideoAd.showAd(activity);
    }

    private boolean hasRewardedVideo(Activity activity, String placementId) {
        RewardVideoStubAdapter rewaedVideoAd = rewardedVideoAds.get(placementId);
        if (rewaedVideoAd==null) return false;

        return rewaedVideoAd.isReady();
    }

    private boolean hasIntervalAd(Activity activity, String placementId) {
        IntervalAd intervalAd= intervalAds.get(placementId);
        if (intervalAd==null) return false;

        return intervalAd.isAdAvailable();
    }

    private boolean showIntervalAd(Activity activity, String placementId) {
        IntervalAd intervalAd= intervalAds.get(placementId);
        if (intervalAd==null) return false;

        return intervalAd.showAd(activity);
    }

    /**
     * Releases the adapter before removing it, and does nothing for an id that is not cached. The
     * interval and full-screen variants call destroy instead of release.
     */
    private void destroyBannerAd(String placementId) {
        if (bannerAds.containsKey(placementId)) {
            bannerAds.get(placementId).release();
            bannerAds.remove(placementId);
        }
    }

    private void destroyIntervalAd(String placementId) {
        if (intervalAds.containsKey(placementId)) {
            intervalAds.get(placementId).destroy();
            intervalAds.remove(placementId);
        }
    }

    private void destroyNativeAd(String placementId) {
        if (nativeAds.containsKey(placementId)) {
            nativeAds.get(placementId).release();
            nativeAds.remove(placementId);

        }
    }

    private void destroyFullScreenAd(String placementId) {
        if (fullScreenAds.containsKey(placementId)) {
            fullScreenAds.get(placementId).destroy();
            fullScreenAds.remove(placementId);
        }
    }


    private void destroyRewardedVideoAd(String placementId) {
        if (rewardedVideoAds.containsKey(placementId)) {
            rewardedVideoAds.get(placementId).release();
            rewardedVideoAds.remove(placementId);

        }
    }



    /**
     * Ignores the context. The result is true only after init2 has completed, not merely when the
     * SDK classes exist.
     */
    @Override
    public boolean isSupported(Context context) {
        return initialized;
    }

    @Override
    public void loadSplashAd(Activity activity, @NonNull IAdClubParams.Splash params, IAdClubListener.SplashAdListener listener) {
        // The gates run in this order. A missing SDK yields "This platform is not supported", and
        // an SDK that was never initialised yields "please init first". Both errors carry code
        // Integer.MAX_VALUE and are sent only when a listener is given.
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
        loadSplashAd(activity, params.getAdId(), params.getViewGroup(), listener);
    }

    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash params) {
        // Show and readiness calls check only isSupported. The class check is not repeated here
        // because init2 sets initialized only after that check passes.
        if (!isSupported(activity)) {
            return false;
        }
        return showSplashAd(activity, params.getViewGroup(), params.getObject());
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
            // On the not-initialised path, the cached banner for this id is released and removed,
            // so the next load creates a new adapter. Feed, element and draw loads skip this step
            // because they have no per-id cache.
            destroyBannerAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadBannerAd(activity, params.getAdId(), params.getWidth(), params.getHeight(), params.getRefresh(), listener);
    }

    @Override
    public void loadIntervalAd(Activity activity, @NonNull IAdClubParams.Interval params, IAdClubListener
            .IntervalAdListener listener) {
        if (!isInitialized2()) {

            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }

            return;
        }

        if (!isSupported(activity)) {
            destroyIntervalAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadIntervalAd(activity, params.getAdId(), listener);
    }

    @Override
    public boolean showIntervalAd(Activity activity, @NonNull IAdClubParams.Interval params) {
        if (!isSupported(activity)) {
            return false;
        }

        return showIntervalAd(activity, params.getAdId());
    }

    @Override
    public boolean isIntervalAdReady(Activity activity, @NonNull IAdClubParams.Interval params) {
        if (!isSupported(activity)) {
            return false;
        }

        return hasIntervalAd(activity, params.getAdId());
    }



    @Override
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo video,
                                         IAdClubListener.FullScreenVideoAdListener listener) {

        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            destroyFullScreenAd(video.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        loadFullScreenAd(activity, video.getAdId(), listener);


    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo video) {
        if (!isSupported(activity)) {
            return false;
        }
        return showFullScreenAd(activity, video.getAdId());
    }

    @Override
    public boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo video) {
        if (!isSupported(activity)) {
            return false;
        }
        return isFullScreenAdReady(activity, video.getAdId());
    }

    @Override
    public void loadNativeAd(Activity activity, @NonNull IAdClubParams.Native params,
                                IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {

            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }

            return;
        }

        if (!isSupported(activity)) {
            destroyNativeAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadNativeAd(activity, params.getAdId(), params.getWidth(), params.getHeight(), listener);

    }


    @Override
    public void loadFeedAd(Activity activity, @NonNull IAdClubParams.Feed params,
                              IAdClubListener.FeedAdListenerLoad listener) {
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
        // params.getCount() is passed through as the number of ads requested; no range check is
        // made here.
        loadFeedAd(activity, params.getAdId(), params.getCount(),  listener);
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element params,
                                 IAdClubListener.ElementAdListenerLoad listener) {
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
        loadElementAd(activity, params.getAdId(), params.getCount(),  listener);
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw params, IAdClubListener.DrawAdListener listener) {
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
        loadDrawAd(activity, params.getAdId(), params.getCount(), listener);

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
            destroyRewardedVideoAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        // Orientation and extra are forwarded unchanged to the rewarded adapter.
        loadRewardedVideoAd(activity, params.getAdId(), params.getOrientation(), params.getExtra(), listener);
    }

    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isSupported(activity)) {
            return;
        }
        // Only hands the activity to the cached rewarded adapter through playRewardedVideo. It
        // does nothing when init2 has not completed.
        playRewardedVideo(activity, params.getAdId());
    }


    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isSupported(activity)) {
            return false;
        }

        return hasRewardedVideo(activity, params.getAdId());
    }

}
