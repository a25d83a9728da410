/*
 * Routes every ad format of the GDT SDK to its own loader. Banner, interval, full-screen video,
 * native and rewarded video loaders are kept per ad id in concurrent maps, while splash, feed,
 * element and draw each use one shared loader. Every public entry first calls isInitialized2,
 * which only checks that an SDK class can be loaded. Load entries then also check isSupported,
 * which asks GDTADManager whether it is initialized; init2 is the call here that initializes it.
 * Both failures are reported with Integer.MAX_VALUE and a message. Loads reuse or register a
 * loader for the ad id, while show and ready calls return false when no loader is registered.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ClassLoaderUtil;
import com.qq.e.comm.managers.GDTADManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GdtAdapter extends AdPlatform {
    /**
     * Shared loaders are created eagerly and re-created in their load methods if set to null.
     */
    public TencentSplashAdLoader splashAdapter = new TencentSplashAdLoader();
    public TencentFeedAdLoader feedAdapter = new TencentFeedAdLoader();
    public TencentElementAdLoader elementAdapter = new TencentElementAdLoader();
    public DrawAdapter drawAdapter = new DrawAdapter();
    /**
     * Each keyed map holds at most one loader per ad id; the loader is created on first load and
     * removed only by the release helpers.
     */
    public ConcurrentMap<String, BannerAdapter> bannerAdapters = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TencentIntervalAdLoader> intervalAdapters = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TencentFullScreenVideoLoader> fullScreenAdapters = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TencentNativeExpressAdLoader> nativeAdapters = new ConcurrentHashMap<>();
    public ConcurrentMap<String, GdtRewardedVideoAdapter> rewardAdapters = new ConcurrentHashMap<>();

    /**
     * No-op for an unknown ad id; otherwise the loader is destroyed before it is dropped from the
     * map, so the next load creates a new one.
     */
    private void releaseFullScreenVideo(String adId) {
        if (fullScreenAdapters.containsKey(adId)) {
            TencentFullScreenVideoLoader adapter = fullScreenAdapters.get(adId);
            adapter.destroy();
            fullScreenAdapters.remove(adId);
        }
    }

    private void releaseInterval(String adId) {
        if (intervalAdapters.containsKey(adId)) {
            TencentIntervalAdLoader adapter = intervalAdapters.get(adId);
            adapter.destroy();
            intervalAdapters.remove(adId);
        }
    }

    /**
     * Returns false when nothing was ever loaded for this ad id; otherwise the loader decides
     * whether it can show.
     */
    private boolean showInterval(Activity act, String adId) {
        TencentIntervalAdLoader adapter = intervalAdapters.get(adId);
        if (null == adapter) {
            return false;
        }
        return adapter.showIntervalAd(act);
    }

    private void showRewardVideo(Activity activity, String adId) {
        GdtRewardedVideoAdapter adapter = rewardAdapters.get(adId);
        if (null == adapter) {
            return;
        }
        adapter.showRewardVideo(activity);
    }

    // The platform is usable only when the GDT SDK classes are present
    @Override
    public boolean isInitialized2() {
        // ClassLoaderUtil.forName throws when the class is absent; the trace is printed and false
        // is returned below.
        try {
            return null != ClassLoaderUtil.forName("com.qq.e.ads.splash.SplashAD");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean showIntervalAd(Activity act, IAdClubParams.Interval params) {
        // Show and ready entries only check that the SDK classes are present, not that the SDK was
        // initialized.
        if (!isInitialized2()) {
            return false;
        }
        return showInterval(act, params.getAdId());
    }

    private void releaseNative(String adId) {
        if (nativeAdapters.containsKey(adId)) {
            TencentNativeExpressAdLoader adapter = nativeAdapters.get(adId);
            adapter.destroy();
            nativeAdapters.remove(adId);
        }
    }

    private void releaseRewardVideo(String adId) {
        if (rewardAdapters.containsKey(adId)) {
            GdtRewardedVideoAdapter adapter = rewardAdapters.get(adId);
            adapter.release();
            rewardAdapters.remove(adId);
        }
    }

    @Override
    public void init2(Application ctx) {
        // Without the SDK classes there is nothing to initialize, so the call returns silently.
        if (!isInitialized2()) {
            return;
        }
        Context applicationContext = ctx.getBaseContext();
        // Initialization uses the GDT-specific app id, while the load paths below pass getAppId to
        // the loaders.
        String gdtAppId = AdClubSingleton.getInstance().getAppIdCache().getGdtAppId();
        GDTADManager.getInstance().initWith(ctx, gdtAppId);
    }

    @Override
    public boolean showFullScreenVideoAd(Activity act, IAdClubParams.FullScreenVideo params) {
        if (!isInitialized2()) {
            return false;
        }
        return showFullScreenVideo(act, params.getAdId());
    }

    private boolean isRewardVideoReady(Activity activity, String adId) {
        GdtRewardedVideoAdapter adapter = rewardAdapters.get(adId);
        if (null == adapter) {
            return false;
        }
        return adapter.isVideoReady();
    }

    private boolean showFullScreenVideo(Activity act, String adId) {
        TencentFullScreenVideoLoader adapter = fullScreenAdapters.get(adId);
        if (null == adapter) {
            return false;
        }
        return adapter.showFullScreenVideo(act);
    }

    @Override
    public void cacheRewardVideoAd(Activity act, IAdClubParams.RewardedVideo params) {
        if (!isInitialized2()) {
            return;
        }
        showRewardVideo(act, params.getAdId());
    }

    @Override
    public boolean isSupported(Context context) {
        // Asks GDTADManager whether it is initialized, so this returns false until initWith in
        // init2 has taken effect.
        return GDTADManager.getInstance().isInitialized();
    }

    @Override
    public void loadSplashAd(Activity act, @NonNull IAdClubParams.Splash params, IAdClubListener.SplashAdListener listener) {
        // The first check means the SDK classes are absent, the second means the SDK is present
        // but not initialized; both use the same code and differ only in the message.
        if (!isInitialized2()) {
            if (listener != null) {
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
        // The timeout and the container view group from params go straight to the shared splash
        // loader.
        loadSplash(act, params.getAdId(), params.getTimeOut(), params.getViewGroup(), listener);
    }

    private boolean isIntervalReady(Activity act, String adId) {
        TencentIntervalAdLoader adapter = intervalAdapters.get(adId);
        if (null == adapter) {
            return false;
        }
        return adapter.isReady();
    }

    @Override
    public boolean showSplashAd(Activity act, IAdClubParams.Splash params) {
        if (!isInitialized2()) {
            return false;
        }
        return isSplashReady(act, params.getViewGroup(), params.getObject());
    }

    @Override
    public void loadIntervalAd(Activity act, IAdClubParams.Interval params, IAdClubListener.IntervalAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            // For keyed formats a failed init check also destroys any loader already registered
            // for this ad id, so an ad loaded earlier under that id is dropped; feed, element,
            // draw and splash keep their shared loaders.
            releaseInterval(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadInterval(act, params.getAdId(), listener);
    }

    @Override
    public boolean isIntervalAdReady(Activity act, IAdClubParams.Interval params) {
        if (!isInitialized2()) {
            return false;
        }
        return isIntervalReady(act, params.getAdId());
    }

    @Override
    public void loadFullScreenVideoAd(Activity act, IAdClubParams.FullScreenVideo params, IAdClubListener.FullScreenVideoAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            releaseFullScreenVideo(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadFullScreenVideo(act, params.getAdId(), listener);
    }

    @Override
    public boolean isFullScreenVideoReady(Activity act, IAdClubParams.FullScreenVideo params) {
        if (!isInitialized2()) {
            return false;
        }
        // Delegates to the private overload with the ad id string; the two overloads differ only
        // in the second parameter type.
        return isFullScreenVideoReady(act, params.getAdId());
    }

    @Override
    public void loadBannerAd(Activity act, IAdClubParams.Banner params, IAdClubListener.BannerAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            releaseBanner(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        // Width and height come as floats; loadBanner truncates only the width, for example 320.7
        // becomes 320 while a height of 50.5 passes unchanged.
        loadBanner(act, params.getAdId(), params.getWidth(), params.getHeight(), params.getRefresh(), listener);
    }

    @Override
    public void loadNativeAd(Activity act, IAdClubParams.Native params, IAdClubListener.NativeAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            releaseNative(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadNative(act, params.getAdId(), params.getWidth(), params.getHeight(), listener);
    }

    @Override
    public void loadFeedAd(Activity act, IAdClubParams.Feed params, IAdClubListener.FeedAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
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
        // The count from params is passed as the loader's refreshDuration parameter.
        loadFeed(act, params.getAdId(), params.getCount(), listener);
    }

    @Override
    public void loadElementAd(Activity act, IAdClubParams.Element params, IAdClubListener.ElementAdListenerLoad listener) {
        if (!isInitialized2()) {
            if (listener != null) {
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
        loadElement(act, params.getAdId(), params.getCount(), listener);
    }

    @Override
    public void loadDrawAd(Activity act, IAdClubParams.Draw params, IAdClubListener.DrawAdListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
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
        // The count from params is passed as the draw loader's refreshSeconds, and no app id is
        // passed on this path.
        loadDraw(act, params.getAdId(), params.getCount(), listener);
    }

    @Override
    public void loadRewardVideoAd(Activity act, IAdClubParams.RewardedVideo params, IAdClubListener.RewardVideoListener listener) {
        if (!isInitialized2()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "This platform is not supported");
            }
            return;
        }
        if (!isInitialized(act)) {
            releaseRewardVideo(params.getAdId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "please init first");
            }
            return;
        }
        loadRewardVideo(act, params.getAdId(), params.getOrientation(), params.getExtra(), listener);
    }

    @Override
    public boolean showRewardVideoAd(Activity act, IAdClubParams.RewardedVideo params) {
        if (!isInitialized2()) {
            return false;
        }
        return isRewardVideoReady(act, params.getAdId());
    }

    @Override
    public void setAppId(String appId) {
        releaseBanner(appId);
        releaseInterval(appId);
        releaseNative(appId);
        releaseFullScreenVideo(appId);
        releaseRewardVideo(appId);
    }

    private void loadSplash(Activity act, String adId, int timeout, ViewGroup vg, IAdClubListener.SplashAdListener listener) {
        // Re-creates the shared splash loader if the public field was set to null, so a load never
        // works on a null loader.
        if (null == splashAdapter) {
            splashAdapter = new TencentSplashAdLoader();
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        splashAdapter.loadSplashAd(act, appId, adId, timeout, vg, listener);
    }

    /**
     * Returns false when no splash loader exists; otherwise the loader's showSplashAd result is
     * passed back.
     */
    private boolean isSplashReady(Activity activity, ViewGroup vg, Object obj) {
        if (null == splashAdapter) {
            return false;
        }
        return splashAdapter.showSplashAd(vg, obj);
    }

    private void releaseBanner(String adId) {
        if (bannerAdapters.containsKey(adId)) {
            BannerAdapter adapter = bannerAdapters.get(adId);
            adapter.release();
            bannerAdapters.remove(adId);
        }
    }

    /**
     * Get-or-create: the same BannerAdapter is reused for repeated loads of one ad id, and its
     * first activity is kept for the loader's constructor.
     */
    private void loadBanner(Activity act, String adId, float expressWidth, float expressHeight, int refreshSec, IAdClubListener.BannerAdListener listener) {
        BannerAdapter adapter = null;
        if (bannerAdapters.containsKey(adId)) {
            adapter = bannerAdapters.get(adId);
        } else {
            adapter = new BannerAdapter(act);
            bannerAdapters.put(adId, adapter);
        }

        // Every keyed load reads the app id from the cache at call time, so a changed cache value
        // applies to the next load.
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        // The cast drops the fraction of the width only; see the example at the banner entry
        // point.
        adapter.loadBanner(act, appId, adId, (int) expressWidth, expressHeight, refreshSec, listener);
    }

    private void loadInterval(Activity act, String adId, IAdClubListener.IntervalAdListener listener) {
        TencentIntervalAdLoader adapter = null;
        if (intervalAdapters.containsKey(adId)) {
            adapter = intervalAdapters.get(adId);
        } else {
            adapter = new TencentIntervalAdLoader(act);
            intervalAdapters.put(adId, adapter);
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        adapter.loadIntervalAd(act, appId, adId, listener);
    }

    /**
     * Same get-or-create pattern as banner and interval; a loader registered here stays until
     * releaseFullScreenVideo removes it.
     */
    private void loadFullScreenVideo(Activity activity, String adId, IAdClubListener.FullScreenVideoAdListener listener) {
        TencentFullScreenVideoLoader adapter = null;
        if (fullScreenAdapters.containsKey(adId)) {
            adapter = fullScreenAdapters.get(adId);
        } else {
            adapter = new TencentFullScreenVideoLoader(activity);
            fullScreenAdapters.put(adId, adapter);
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        adapter.loadFullScreenVideo(activity, appId, adId, listener);
    }

    /**
     * Readiness is decided by the loader; an unknown ad id counts as not ready.
     */
    private boolean isFullScreenVideoReady(Activity act, String adId) {
        TencentFullScreenVideoLoader adapter = fullScreenAdapters.get(adId);
        if (null == adapter) {
            return false;
        }
        return adapter.isReady();
    }

    private void loadNative(Activity activity, String adId, float width, float height, IAdClubListener.NativeAdListener listener) {
        TencentNativeExpressAdLoader adapter = null;
        if (nativeAdapters.containsKey(adId)) {
            adapter = nativeAdapters.get(adId);
        } else {
            adapter = new TencentNativeExpressAdLoader(activity);
            nativeAdapters.put(adId, adapter);
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        adapter.loadNativeExpressAd(activity, appId, adId, width, height, listener);
    }

    /**
     * The feed loader is shared across all ad ids, so each call passes its ad id to the same
     * loader.
     */
    private void loadFeed(Activity activity, String adId, int refreshDuration, IAdClubListener.FeedAdListenerLoad listener) {
        if (null == feedAdapter) {
            feedAdapter = new TencentFeedAdLoader();
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        feedAdapter.loadFeedAd(activity, appId, adId, refreshDuration, listener);
    }

    private void loadElement(Activity activity, String adId, int duration, IAdClubListener.ElementAdListenerLoad listener) {
        if (null == elementAdapter) {
            elementAdapter = new TencentElementAdLoader();
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        elementAdapter.loadAd(activity, appId, adId, duration, listener);
    }

    private void loadDraw(Activity activity, String adId, int refreshSeconds, IAdClubListener.DrawAdListener listener) {
        if (null == drawAdapter) {
            drawAdapter = new DrawAdapter();
        }
        drawAdapter.loadDraw(activity, adId, refreshSeconds, listener);
    }

    /**
     * Same get-or-create pattern, keyed by ad id; ext goes to the loader together with the app id.
     */
    private void loadRewardVideo(Activity activity, String adId, int orientation, String ext, IAdClubListener.RewardVideoListener listener) {
        GdtRewardedVideoAdapter adapter = null;
        if (rewardAdapters.containsKey(adId)) {
            adapter = rewardAdapters.get(adId);
        } else {
            adapter = new GdtRewardedVideoAdapter(activity);
            rewardAdapters.put(adId, adapter);
        }
        String appId = AdClubSingleton.getInstance().getAppIdCache().getAppId();
        adapter.loadRewardVideo(activity, appId, adId, ext, listener);
    }

    /**
     * The context is not used; readiness is the SDK's own initialized state.
     */
    private boolean isInitialized(Context context) {
        return isSupported(context);
    }
}
