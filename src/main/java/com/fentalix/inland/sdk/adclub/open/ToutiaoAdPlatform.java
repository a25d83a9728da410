/*
 * Adapts TTAdSdk to the AdPlatform contract: it initializes the SDK and routes each ad type to a
 * loader. Every public load method makes two checks. First, isInitialized2 checks that the SDK
 * class is on the classpath; then isInitialized checks that the SDK reports a successful init.
 * Either failure goes to the listener with code Integer.MAX_VALUE. Banner, interval, native,
 * full-screen and reward loaders are cached per ad id in concurrent maps and reused on later
 * loads, while splash, feed, element and draw each share a single loader.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quatano.floatwindow.ClassLoaderUtil;
import com.quatano.floatwindow.ResourceUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ToutiaoAdPlatform extends AdPlatform {
    public TTFeedAdLoader feedManager;
    public SplashAdLoader splashManager;
    /**
     * These maps are keyed by ad id. An entry is created on the first load of that id and is
     * destroyed and removed by the matching release method.
     */
    public ConcurrentMap<String, TTBannerAdLoader> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, NativeAdManager> nativeAds = new ConcurrentHashMap<>();

    public ConcurrentMap<String, IntervalAdLoader> intervalAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FullScreenVideoWrapper> fullScreenAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, RewardVideoAdManager> rewardAds = new ConcurrentHashMap<>();

    /**
     * Element ads use TtFeedAdLoader, a different class from the TTFeedAdLoader in feedManager,
     * even though the names differ only in case.
     */
    public TtFeedAdLoader elementManager;
    public ByteDanceDrawAdLoader drawManager;
    /**
     * Creates the four shared loaders up front. The private load helpers also recreate any of them
     * whose field has become null.
     */
    public ToutiaoAdPlatform() {
        splashManager = new SplashAdLoader();
        feedManager = new TTFeedAdLoader();
        elementManager = new TtFeedAdLoader();
        drawManager = new ByteDanceDrawAdLoader();
    }

    // The platform is usable only when the bytedance SDK is on the classpath
    @Override
    public boolean isInitialized2() {
        // A ClassNotFoundException means the SDK is absent. It is printed and the method returns
        // false.
        try {
            return ClassLoaderUtil.forName("com.bytedance.sdk.openadsdk.TTAdSdk") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void init2(final Application application) {
        // The SDK is initialized with the application's base context, and app_name is looked up in
        // it.
        Context context = application.getBaseContext();
        if (!isInitialized2()) {
            return;
        }
        // The app id is read from the shared AdClubSingleton cache, so it must be stored there
        // before init2 runs.
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        try {
            // Any exception here, including a missing app_name resource, is only printed. After
            // that, loads are gated by isSupported, which asks TTAdSdk.isInitSuccess.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(false) //是否使用TextureView控件播放视频
                    .appName(context.getResources().getString(ResourceUtil.getStringId(context, "app_name")))
                    .titleBarTheme(0)
                    .allowShowNotify(true) //是否允许SDK展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                    .supportMultiProcess(true)//是否支持多进程，true支持
                    .build());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return TTAdSdk.isInitSuccess();
    }

    @Override
    public void loadSplashAd(Activity act,
                             @NonNull IAdClubParams.Splash params,
                             IAdClubListener.SplashAdListener listener) {
        // The classpath check comes first because isInitialized calls into TTAdSdk, and that call
        // needs the SDK classes to be loadable.
        if (!isInitialized2()) {
            if (listener != null) {
                // Integer.MAX_VALUE marks a refusal by this platform layer, separate from the
                // Integer.MIN_VALUE that the loaders use for no fill.
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadSplashAd(act, params.getAdId(), params.getTimeOut(), params.getViewGroup(), listener);
    }

    @Override
    public boolean showSplashAd(Activity act, IAdClubParams.Splash params) {
        // params.getObject() should be the splash object delivered to the listener by the earlier
        // load.
        if (!isInitialized(act)) {
            return false;
        }
        return showSplashAd(act, params.getViewGroup(), params.getObject());
    }

    @Override
    public void loadIntervalAd(Activity act,
                             IAdClubParams.Interval params,
                             IAdClubListener.IntervalAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            // If the SDK is present but not initialized, the cached loader for this id is released
            // first, so a load after init starts with a new loader.
            releaseIntervalAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadIntervalAd(act, params.getAdId(), listener);
    }

    @Override
    public boolean showIntervalAd(Activity act, IAdClubParams.Interval params) {
        if (!isInitialized(act)) {
            return false;
        }
        return showIntervalAd(act, params.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity act,
                                    IAdClubParams.FullScreenVideo params,
                                    IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            releaseFullScreenAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFullScreenAd(act, params.getAdId(), listener);
    }

    @Override
    public boolean isFullScreenVideoReady(Activity act, IAdClubParams.FullScreenVideo params) {
        if (!isInitialized(act)) {
            return false;
        }
        return isFullScreenAdReady(act, params.getAdId());
    }

    @Override
    public boolean showFullScreenVideoAd(Activity act, IAdClubParams.FullScreenVideo params) {
        if (!isInitialized(act)) {
            return false;
        }
        return showFullScreenAd(act, params.getAdId());
    }

    @Override
    public boolean isIntervalAdReady(Activity act, IAdClubParams.Interval params) {
        if (!isInitialized(act)) {
            return false;
        }
        return isIntervalAdReady(act, params.getAdId());
    }

    @Override
    public void loadBannerAd(Activity activity, IAdClubParams.Banner params, IAdClubListener.BannerAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(activity)) {
            releaseBannerAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadBannerAd(activity, params.getAdId(),
                params.getWidth(), params.getHeight(),
                params.getRefresh(), listener);
    }

    @Override
    public void loadNativeAd(Activity activity, IAdClubParams.Native params, IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(activity)) {
            releaseNativeAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadNativeAd(activity, params.getAdId(), params.getWidth(), params.getHeight(), listener);
    }

    @Override
    public void loadFeedAd(Activity activity, IAdClubParams.Feed params, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        // Feed, element and draw loaders are shared rather than cached per id, so nothing is
        // released on this path.
        if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFeedAd(activity, params.getAdId(), params.getCount(),
                params.getWidth(), params.getHeight(), listener);
    }

    @Override
    public void loadElementAd(Activity activity, IAdClubParams.Element params, IAdClubListener.ElementAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadElementAd(activity, params.getAdId(), params.getCount(),
                params.getWidth(), params.getHeight(), listener);
    }

    @Override
    public void loadDrawAd(Activity activity, IAdClubParams.Draw params, IAdClubListener.DrawAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadDrawAd(activity, params.getAdId(), params.getCount(), listener);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params, IAdClubListener.RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(activity)) {
            releaseRewardVideoAd(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadRewardVideoAd(activity, params.getAdId(),
                params.getOrientation(), params.getExtra(), listener);
    }

    /**
     * Displays the cached reward ad for this id through RewardVideoAdManager.show. If no loader is
     * cached, it does nothing.
     */
    @Override
    public void cacheRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isInitialized(activity)) {
            return;
        }
        showRewardedVideoAd(activity, params.getAdId());
    }

    /**
     * Only reports readiness: the result is RewardVideoAdManager.isReady for the id, and no ad is
     * displayed here.
     */
    @Override
    public boolean showRewardVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {
        if (!isInitialized(activity)) {
            return false;
        }
        return isRewardedVideoAdReady(activity, params.getAdId());
    }

    /**
     * Releases the entry stored under the given string in each per-id map: banner, interval,
     * native, full-screen and reward. Because the maps are keyed by ad id, only an entry whose ad
     * id equals this value is affected. The shared loaders are not touched.
     */
    @Override
    public void setAppId(String appId) {
        releaseBannerAd(appId);
        releaseIntervalAd(appId);
        releaseNativeAd(appId);
        releaseFullScreenAd(appId);
        releaseRewardVideoAd(appId);
    }


    /***------------------------------------------------------------------ 开屏广告 ------------------------------------------------------------------------------------**/
    private void loadSplashAd(Activity act, String adId, int timeOut, ViewGroup viewGroup, IAdClubListener.SplashAdListener listener) {
        // Loading recreates a null splash loader, while showSplashAd returns false when it is
        // null.
        if (splashManager == null) {
            splashManager = new SplashAdLoader();
        }
        splashManager.loadAd(act, adId, timeOut, viewGroup, listener);
    }
    private boolean showSplashAd(Activity act, ViewGroup viewGroup, Object splashObject) {
        if (splashManager == null) {
            return false;
        }
        return splashManager.showSplashView(viewGroup, splashObject);
    }

    /**--------------------------------------------------------------------横幅广告------------------------------------------------------------------------------------**/

    private void loadBannerAd(Activity act, String adId, float w, float h, int refresh, IAdClubListener.BannerAdListener listener) {
        TTBannerAdLoader bannerAd;
        // Get-or-create: the loader is built with the activity of the first load for this id and
        // is reused afterwards, even when a later load comes from a different activity.
        if (bannerAds.containsKey(adId)) {
            bannerAd = bannerAds.get(adId);
        } else {
            bannerAd = new TTBannerAdLoader(act);
            bannerAds.put(adId, bannerAd);
        }
        bannerAd.loadBannerAd(act, adId, w, h, refresh, listener);
    }

    private void releaseBannerAd(String appId) {
        // The loader is destroyed before it is removed so its ad resources are freed. An id that
        // is not in the map is ignored.
        if (bannerAds.containsKey(appId)) {
            bannerAds.get(appId).destroy();
            bannerAds.remove(appId);
        }
    }

    /**-----------------------------------------------插屏广告-------------------------------------------------**/
    private void loadIntervalAd(Activity act, String adId, IAdClubListener.IntervalAdListener listener) {
        IntervalAdLoader ad;
        // Uses the same get-or-create as banners. The IntervalAdLoader keeps its ready state and
        // one-hour expiry across loads of the same id.
        if (intervalAds.containsKey(adId)) {
            ad = intervalAds.get(adId);
        } else {
            ad = new IntervalAdLoader(act);
            intervalAds.put(adId, ad);
        }
        ad.loadAd(act, adId, listener);
    }
    private boolean isIntervalAdReady(Activity act, String adId) {
        // Delegates to IntervalAdLoader.isAdAvailable, which also applies the one-hour expiry, so
        // a stale ad reads as not ready.
        IntervalAdLoader ad = intervalAds.get(adId);
        if (ad == null) {
            return false;
        }
        return ad.isAdAvailable();
    }
    private boolean showIntervalAd(Activity act, String adId) {
        IntervalAdLoader ad = intervalAds.get(adId);
        if (ad == null) {
            return false;
        }
        // showAd returns false when the ad is not ready or has expired, without trying to display
        // it.
        return ad.showAd(act);
    }
    private void releaseIntervalAd(String adId) {
        if (intervalAds.containsKey(adId)) {
            intervalAds.get(adId).release();
            intervalAds.remove(adId);
        }
    }
    /**-----------------------------------------------全屏视频广告------------------------------------------------**/

    private void loadFullScreenAd(Activity act, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        FullScreenVideoWrapper ad;
        if (fullScreenAds.containsKey(adId)) {
            ad = fullScreenAds.get(adId);
        } else {
            ad = new FullScreenVideoWrapper(act);
            fullScreenAds.put(adId, ad);
        }
        ad.loadFullScreenVideo(act, adId, listener);
    }
    private boolean isFullScreenAdReady(Activity act, String adId) {
        FullScreenVideoWrapper ad = fullScreenAds.get(adId);
        if (ad == null) {
            return false;
        }
        return ad.isAdValid();
    }
    private boolean showFullScreenAd(Activity act, String adId) {
        FullScreenVideoWrapper ad = fullScreenAds.get(adId);
        if (ad == null) {
            return false;
        }
        return ad.showFullScreenVideo(act);
    }
    private void releaseFullScreenAd(String adId) {
        if (fullScreenAds.containsKey(adId)) {
            fullScreenAds.get(adId).release();
            fullScreenAds.remove(adId);
        }
    }

    /**-----------------------------------------------原生广告------------------------------------------------**/

    private void loadNativeAd(Activity act, String adId, float w, float h, IAdClubListener.NativeAdListener listener) {
        NativeAdManager nativeAdManager;
        if (nativeAds.containsKey(adId)) {
            nativeAdManager = nativeAds.get(adId);
        } else {
            nativeAdManager = new NativeAdManager(act);
            nativeAds.put(adId, nativeAdManager);
        }
        nativeAdManager.load(act, adId, w, h, listener);
    }

    private void releaseNativeAd(String appId) {
        if (nativeAds.containsKey(appId)) {
            nativeAds.get(appId).destroy();
            nativeAds.remove(appId);
        }
    }

    /**-----------------------------------------------信息流广告------------------------------------------------**/
    private void loadFeedAd(Activity act, String adId, int count, float w, float h, IAdClubListener.FeedAdListenerLoad listener) {
        // One loader serves every ad id here, unlike the per-id maps above.
        if (feedManager == null) {
            feedManager = new TTFeedAdLoader();
        }
        feedManager.loadFeedAds(act, adId, count, w, h, listener);
    }

    /**-----------------------------------------------元素组广告------------------------------------------------**/
    private void loadElementAd(Activity act, String adId, int count, float w, float h, IAdClubListener.ElementAdListenerLoad listener) {
        if (elementManager == null) {
            elementManager = new TtFeedAdLoader();
        }
        elementManager.loadFeedAd(act, adId, count, w, h, listener);
    }
    /**-----------------------------------------------沉浸式广告------------------------------------------------**/
    private void loadDrawAd(Activity act, String adId, int count, IAdClubListener.DrawAdListener listener) {
        if (drawManager == null) {
            drawManager = new ByteDanceDrawAdLoader();
        }
        drawManager.loadDrawAd(act, adId, count, listener);
    }
    /**-----------------------------------------------激励视频广告------------------------------------------------**/

    private void showRewardedVideoAd(Activity activity, String adId) {
        // Only a loader created by an earlier loadRewardVideoAd for the same id can be shown.
        RewardVideoAdManager ad = rewardAds.get(adId);
        if (ad == null) {
            return;
        }
        ad.show(activity);
    }
    private void loadRewardVideoAd(Activity act, String adId, int orientation, String userId, IAdClubListener.RewardVideoListener listener) {
        RewardVideoAdManager rewardVideoAdManager;
        if (rewardAds.containsKey(adId)) {
            rewardVideoAdManager = rewardAds.get(adId);
        } else {
            rewardVideoAdManager = new RewardVideoAdManager(act);
            rewardAds.put(adId, rewardVideoAdManager);
        }
        // The extra value from the public params arrives here as userId.
        rewardVideoAdManager.load(act, adId, orientation, userId, listener);
    }
    private boolean isRewardedVideoAdReady(Activity activity, String adId) {
        RewardVideoAdManager ad = rewardAds.get(adId);
        if (ad == null) {
            return false;
        }
        return ad.isReady();
    }

    private void releaseRewardVideoAd(String appId) {
        if (rewardAds.containsKey(appId)) {
            rewardAds.get(appId).release();
            rewardAds.remove(appId);
        }
    }

    /**
     * Only the SDK's global init state decides the result. The context is passed along but
     * isSupported does not use it.
     */
    private boolean isInitialized(Context context) {
        return isSupported(context);
    }
}
