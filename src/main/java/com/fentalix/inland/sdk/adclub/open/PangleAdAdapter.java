/*
 * Connects the TTMediationAdSdk mediation SDK to the AdPlatform interface. init2 starts the SDK
 * with the cached app id and sets initialized. Every load method first checks that the SDK class
 * exists and that init succeeded, then waits for the mediation config before calling a private
 * fetch helper. Splash, feed, element and draw ads each go through one shared loader. Banner,
 * native, interstitial, full-screen and rewarded ads keep one holder per ad id in concurrent maps;
 * these holders are reused across loads, looked up by the ready and show calls, and freed by the
 * release helpers.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.quatano.floatwindow.ClassLoaderUtil;
import com.quatano.floatwindow.ResourceUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PangleAdAdapter extends AdPlatform {
    //pangle是否初始化成功
    public boolean initialized = false;

    //pangle所需变量
    public SplashLoader splashLoader = new SplashLoader();
    public FeedNativeAdLoader feedLoader = new FeedNativeAdLoader();//用来管理信息流广告的加载
    public ElementNativeAdLoader elementLoader = new ElementNativeAdLoader();
    public DrawLoader drawLoader = new DrawLoader();
    /**
     * Keyed by ad id, so loading the same id again reuses its holder instead of creating a new
     * one. The release helpers free an entry's resources and then remove it.
     */
    public ConcurrentMap<String, BannerLoader> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TtNativeAdAdapter> nativeAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, InterstitialAdHolder> intervalAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FullScreenVideoHolder> fullScreenAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TtRewardVideoAdapter> rewardedAds = new ConcurrentHashMap<>();

    @Override
    public boolean isInitialized2() {
        try {
            // Presence check only: true when ClassLoaderUtil can load the mediation SDK class.
            // Every entry point tests this before it refers to TTMediationAdSdk.
            return ClassLoaderUtil.loadClass("com.bytedance.msdk.api.TTMediationAdSdk") != null;
        } catch (ClassNotFoundException e) {
            // A missing SDK class is logged and reported as false instead of being thrown.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void init2(Application application) {
        Context context = application.getBaseContext();
        // If the SDK class is absent, init stops here with a log line, and initialized stays
        // false.
        if (!isInitialized2()) {
            Log.e("MTTAdAdapter", "This platform is not supported");
            return;
        }
        // The app id is read from the shared AdClubSingleton cache, so that cache must be filled
        // before init2 runs.
        String appId = AdClubSingleton.getInstance().getAppIdCache().getPangleAppId();
        //初始化穿山甲广告SDK
        try {
            // Resolving "app_name" through ResourceUtil also happens inside this try, so a failed
            // lookup or a failed initialize leaves initialized false without throwing.
            TTMediationAdSdk.initialize(context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .appName(context.getResources().getString(ResourceUtil.getStringId(context, "app_name")))
                            .isPanglePaid(false)
                            .openDebugLog(true)
                            .usePangleTextureView(true)
                            .setPangleTitleBarTheme(1)
                            .allowPangleShowNotify(true)
                            .allowPangleShowPageWhenScreenLock(true)
                            .setPangleDirectDownloadNetworkType(4, 3)
                            .needPangleClearTaskReset()
                            .build());
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupported(Context context) {
        // Ignores the context and reports only whether init2 completed.
        return initialized;
    }

    @Override
    public void loadSplashAd(final Activity activity, @NonNull final IAdClubParams.Splash splash, final IAdClubListener.SplashAdListener listener) {
        // Two-stage guard used by every load method. A missing SDK class gives "This platform is
        // not supported"; an SDK that is present but not initialized gives "please init first".
        // Both use Integer.MAX_VALUE and are reported only if a listener was passed.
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

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // The splash parameters are read when the config callback fires, not when
                    // loadSplashAd was called.
                    fetchSplash(activity, splash.getAdId(), splash.getTimeOut(), splash.getViewGroup(), listener);
                }
            });
        } else {
            fetchSplash(activity, splash.getAdId(), splash.getTimeOut(), splash.getViewGroup(), listener);
        }
    }


    @Override
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash splash) {
        if (!isSupported(activity)) {
            return false;
        }
        // Goes to the private overload, which relies on splashLoader holding an ad loaded by
        // fetchSplash.
        return showSplashAd(activity, splash.getViewGroup(), splash.getObject());
    }

    @Override
    public void loadIntervalAd(final Activity activity, final IAdClubParams.Interval interval, final IAdClubListener.IntervalAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            // Before the error is reported, any stale holder for this ad id is released, so a
            // later successful load starts with a new InterstitialAdHolder.
            releaseIntervalAd(interval.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // Runs on whichever thread delivers the config callback; the shared concurrent
                    // map lets that fetch and calls from the caller use the same holders.
                    fetchInterval(activity, interval.getAdId(), listener);
                }
            });
        } else {
            fetchInterval(activity, interval.getAdId(), listener);
        }
    }

    @Override
    public boolean isIntervalAdReady(Activity activity, IAdClubParams.Interval interval) {
        if (!isSupported(activity)) {
            return false;
        }
        // Finds the holder created by fetchInterval. An id that was never loaded, or was released,
        // reports not ready.
        return isIntervalLoaded(activity, interval.getAdId());
    }

    @Override
    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval interval) {
        if (!isSupported(activity)) {
            return false;
        }
        return showIntervalAd(activity, interval.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(final Activity activity, final IAdClubParams.FullScreenVideo fullScreenVideo, final IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            // Same cleanup as for interstitials: the full-screen holder for this id is released so
            // the next load builds a fresh one.
            releaseFullScreenAd(fullScreenVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    fetchFullScreenVideo(activity, fullScreenVideo.getAdId(), listener);
                }
            });
        } else {
            fetchFullScreenVideo(activity, fullScreenVideo.getAdId(), listener);
        }
    }

    @Override
    public boolean isFullScreenVideoReady(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        // Not ready until fetchFullScreenVideo has created a holder for this id and that holder
        // reports it is loaded.
        return isFullScreenLoaded(activity, fullScreenVideo.getAdId());
    }

    @Override
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo fullScreenVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        return showFullScreenAd(activity, fullScreenVideo.getAdId());
    }

    @Override
    public void loadBannerAd(final Activity activity, final IAdClubParams.Banner banner, final IAdClubListener.BannerAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            // Destroys and forgets the BannerLoader for this id before the error is reported.
            releaseBannerAd(banner.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // Width and height come in as floats and fetchBanner truncates them to int;
                    // for example 320.9 becomes 320.
                    fetchBanner(activity, banner.getAdId(), banner.getWidth(), banner.getHeight(), banner.getRefresh(), listener);
                }
            });
        } else {
            fetchBanner(activity, banner.getAdId(), banner.getWidth(), banner.getHeight(), banner.getRefresh(), listener);
        }
    }

    @Override
    public void loadNativeAd(final Activity activity, final IAdClubParams.Native ad, final IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            // The native holder for this id is destroyed and removed before the error is reported.
            releaseNativeAd(ad.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    fetchNative(activity, ad.getAdId(), ad.getWidth(), ad.getHeight(), listener);
                }
            });
        } else {
            fetchNative(activity, ad.getAdId(), ad.getWidth(), ad.getHeight(), listener);
        }
    }

    @Override
    public void loadFeedAd(final Activity activity, final IAdClubParams.Feed feed, final IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");

            }
            return;
        }

        if (!isSupported(activity)) {
            // Feed, element and draw loads release nothing on this path, because their loaders are
            // shared rather than kept per ad id.
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // The requested count and the size go to the shared FeedNativeAdLoader; the
                    // size is truncated to int in fetchFeed.
                    fetchFeed(activity, feed.getAdId(), feed.getCount(), feed.getWidth(), feed.getHeight(), listener);
                }
            });
        } else {
            fetchFeed(activity, feed.getAdId(), feed.getCount(), feed.getWidth(), feed.getHeight(), listener);
        }
    }

    @Override
    public void loadElementAd(final Activity activity, final IAdClubParams.Element element, final IAdClubListener.ElementAdListenerLoad listener) {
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

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    fetchElement(activity, element.getAdId(), element.getCount(), element.getWidth(), element.getHeight(), listener);
                }
            });
        } else {
            fetchElement(activity, element.getAdId(), element.getCount(), element.getWidth(), element.getHeight(), listener);
        }
    }

    @Override
    public void loadDrawAd(final Activity activity, final IAdClubParams.Draw draw, final IAdClubListener.DrawAdListener listener) {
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

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // Draw ads take no size, only the ad id and how many ads to request.
                    fetchDraw(activity, draw.getAdId(), draw.getCount(), listener);
                }
            });
        } else {
            fetchDraw(activity, draw.getAdId(), draw.getCount(), listener);
        }
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, final IAdClubParams.RewardedVideo rewardedVideo, final IAdClubListener.RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }

        if (!isSupported(activity)) {
            // Resets and removes the rewarded holder for this id before the error is reported.
            releaseRewardedAd(rewardedVideo.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }

        //判断穿山甲配置是否正常拉取
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    //配置拉取成功，开始加载广告
                    TTMediationAdSdk.unregisterConfigCallback(this);
                    // orientation and extra are passed unchanged to
                    // TtRewardVideoAdapter.loadRewardAd.
                    fetchRewardedVideo(activity, rewardedVideo.getAdId(), rewardedVideo.getOrientation(), rewardedVideo.getExtra(), listener);
                }
            });
        } else {
            fetchRewardedVideo(activity, rewardedVideo.getAdId(), rewardedVideo.getOrientation(), rewardedVideo.getExtra(), listener);
        }
    }

    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isSupported(activity)) {
            return false;
        }
        return isRewardedReady(activity, rewardedVideo.getAdId());
    }

    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo rewardedVideo) {
        if (!isSupported(activity)) {
            return;
        }
        showRewardedAd(activity, rewardedVideo.getAdId());
    }

    @Override
    public void setAppId(String appId) {
        releaseBannerAd(appId);
        releaseIntervalAd(appId);
        releaseNativeAd(appId);
        releaseFullScreenAd(appId);
        releaseRewardedAd(appId);
    }

    private void fetchSplash(Activity activity, String adId, int timeOut, ViewGroup viewGroup, IAdClubListener.SplashAdListener listener) {
        // Recreated only when null, so successive splash loads go through the same SplashLoader
        // and its state.
        if (splashLoader == null) {
            splashLoader = new SplashLoader();
        }
        splashLoader.loadAd(activity, adId, timeOut, viewGroup, listener);
    }

    private boolean showSplashAd(Activity activity, ViewGroup viewGroup, Object object) {
        // False when no loader exists; otherwise the result is whatever SplashLoader.showAd
        // returns for the given container.
        if (splashLoader == null) {
            return false;
        }
        return splashLoader.showAd(viewGroup, object);
    }

    private void fetchBanner(Activity activity, String adId, float w, float h, int refreshRate, IAdClubListener.BannerAdListener listener) {
        BannerLoader bannerAd;
        // Reuses the loader for an existing ad id, so repeated loads of one banner slot share a
        // single BannerLoader. The constructor gets the Activity of the first load; later loads
        // pass their Activity only to loadAd.
        if (bannerAds.containsKey(adId)) {
            bannerAd = bannerAds.get(adId);
        } else {
            bannerAd = new BannerLoader(activity);
            bannerAds.put(adId, bannerAd);
        }
        // The cast truncates and does not round, so 300.6 by 250.4 requests 300 by 250.
        bannerAd.loadAd(activity, adId, (int) w, (int) h, refreshRate, listener);
    }

    private void fetchInterval(Activity activity, String adId, IAdClubListener.IntervalAdListener listener) {
        InterstitialAdHolder tt;
        // Same keyed reuse: two quick loads for one id call loadAd twice on the same
        // InterstitialAdHolder.
        if (intervalAds.containsKey(adId)) {
            tt = intervalAds.get(adId);
        } else {
            tt = new InterstitialAdHolder(activity);
            intervalAds.put(adId, tt);
        }
        tt.loadAd(activity, adId, listener);
    }


    private boolean isIntervalLoaded(Activity activity, String adId) {
        InterstitialAdHolder ttInterstitialAdHolder = intervalAds.get(adId);
        if (ttInterstitialAdHolder == null) {
            return false;
        }
        return ttInterstitialAdHolder.isAdReady();
    }

    private boolean showIntervalAd(Activity activity, String adId) {
        InterstitialAdHolder ttInterstitialAdHolder = intervalAds.get(adId);
        if (ttInterstitialAdHolder == null) {
            return false;
        }
        // The holder's showAd result is returned as it is; false also covers an id with no holder.
        return ttInterstitialAdHolder.showAd(activity);
    }

    private void releaseIntervalAd(String adId) {
        // An unknown id does nothing. A known id has its holder released first and then removed,
        // so the next fetch creates a new one.
        if (intervalAds.containsKey(adId)) {
            intervalAds.get(adId).release();
            intervalAds.remove(adId);
        }
    }

    private void fetchFullScreenVideo(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        FullScreenVideoHolder tt;
        if (fullScreenAds.containsKey(adId)) {
            tt = fullScreenAds.get(adId);
        } else {
            tt = new FullScreenVideoHolder(activity);
            fullScreenAds.put(adId, tt);
        }
        // A reused holder receives the Activity of the current call, which may differ from the one
        // it was built with.
        tt.loadAd(activity, adId, listener);
    }

    private boolean isFullScreenLoaded(Activity activity, String adId) {
        FullScreenVideoHolder fullScreenAd = fullScreenAds.get(adId);
        if (fullScreenAd == null) {
            return false;
        }
        return fullScreenAd.isAdReady();
    }

    private boolean showFullScreenAd(Activity activity, String adId) {
        FullScreenVideoHolder fullScreenAd = fullScreenAds.get(adId);
        if (fullScreenAd == null) {
            return false;
        }
        return fullScreenAd.showAd(activity);
    }

    private void releaseFullScreenAd(String adId) {
        if (fullScreenAds.containsKey(adId)) {
            // Full-screen holders are freed with release, just like interstitials.
            fullScreenAds.get(adId).release();
            fullScreenAds.remove(adId);
        }
    }

    private void fetchNative(Activity activity, String adId, float w, float h, IAdClubListener.NativeAdListener listener) {
        TtNativeAdAdapter nativeAd;
        if (nativeAds.containsKey(adId)) {
            nativeAd = nativeAds.get(adId);
        } else {
            nativeAd = new TtNativeAdAdapter(activity);
            nativeAds.put(adId, nativeAd);
        }
        // Native ads load through the holder's express-ad call, with the size truncated to int.
        nativeAd.loadExpressAd(activity, adId, (int) w, (int) h, listener);
    }

    private void fetchFeed(Activity activity, String adId, int count, float w, float h, IAdClubListener.FeedAdListenerLoad listener) {
        if (feedLoader == null) {
            feedLoader = new FeedNativeAdLoader();
        }
        // All feed requests share this one loader, whatever their ad id.
        feedLoader.loadAd(activity, adId, count, (int) w, (int) h, listener);
    }

    private void fetchElement(Activity activity, String adId, int count, float w, float h, IAdClubListener.ElementAdListenerLoad listener) {
        if (elementLoader == null) {
            elementLoader = new ElementNativeAdLoader();
        }
        // Element ads use their own shared loader, kept apart from the feed loader although both
        // take the same arguments.
        elementLoader.loadAd(activity, adId, count, (int) w, (int) h, listener);
    }

    private void fetchDraw(Activity activity, String adId, int count, IAdClubListener.DrawAdListener listener) {
        if (drawLoader == null) {
            drawLoader = new DrawLoader();
        }
        drawLoader.loadAd(activity, adId, count, listener);
    }

    private void releaseNativeAd(String adId) {
        if (nativeAds.containsKey(adId)) {
            // Native and banner holders are freed with destroy, rewarded holders with reset, and
            // interstitial and full-screen holders with release.
            nativeAds.get(adId).destroy();
            nativeAds.remove(adId);
        }
    }

    private void fetchRewardedVideo(Activity activity, String adId, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        TtRewardVideoAdapter ttm;
        if (rewardedAds.containsKey(adId)) {
            ttm = rewardedAds.get(adId);
        } else {
            ttm = new TtRewardVideoAdapter(activity);
            rewardedAds.put(adId, ttm);
        }
        // Repeated loads for one id reuse the same TtRewardVideoAdapter and replace its listener
        // with the one from this call.
        ttm.loadRewardAd(activity, adId, orientation, extra, listener);
    }

    private boolean isRewardedReady(Activity activity, String adId) {
        TtRewardVideoAdapter ttRewardVideoAdapter = rewardedAds.get(adId);
        if (ttRewardVideoAdapter == null) {
            return false;
        }
        return ttRewardVideoAdapter.isReady();
    }

    private void showRewardedAd(Activity activity, String adId) {
        TtRewardVideoAdapter ttRewardVideoAdapter = rewardedAds.get(adId);
        // Does nothing when no rewarded holder exists for this id, so the caller gets no signal in
        // that case.
        if (ttRewardVideoAdapter == null) {
            return;
        }
        ttRewardVideoAdapter.showRewardAd(activity);
    }

    private void releaseRewardedAd(String adId) {
        if (rewardedAds.containsKey(adId)) {
            // Reset clears the holder's state before it is removed from the map.
            rewardedAds.get(adId).reset();
            rewardedAds.remove(adId);
        }
    }

    private void releaseBannerAd(String adId) {
        // A banner id that was never loaded is a no-op; otherwise its loader is destroyed and
        // removed.
        if (bannerAds.containsKey(adId)) {
            bannerAds.get(adId).destroy();
            bannerAds.remove(adId);
        }
    }
}
