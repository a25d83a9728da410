/*
 * Routes app ad requests to AdPlatform objects kept in a map keyed by integer platform id. init
 * stores the configured ids in the shared AppIdCache, builds the map from that cache, initializes
 * each platform, then starts install polling and express ad tracking. Each load, show or query
 * method looks up params.getPlatform() in the map. Load methods report a missing platform through
 * listener.onError(Integer.MIN_VALUE, ...), while show and query methods return false or do
 * nothing. The map is built once, from whatever the cache holds at the first lookup, so init has
 * to run before any other call.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class AdManager {

    /**
     * Volatile so that a thread reading the instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    public static volatile AdManager instance;
    /**
     * Stays null until the first getPlatforms call. After that it holds only the ids that
     * createPlatforms recognizes (0, 1, 2, 4 and 7).
     */
    public HashMap<Integer, AdPlatform> platforms;

    /**
     * The context is ignored, so the singleton holds no reference to it.
     */
    public AdManager(Context context) {}

    /**
     * Double-checked locking: the lock is taken only while instance is still null. The context
     * argument matters only on the first call.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the map lazily on first use. Later calls return the same map even if the cached ids
     * have changed since.
     */
    private HashMap<Integer, AdPlatform> getPlatforms(Context context) {
        if (platforms == null) {
            platforms = new HashMap<>();
            AppIdCache appIdCache = AdClubSingleton.getInstance().getAppIdCache();
            // Only the values that getConfiguredPlatforms checks for emptiness decide which ids
            // are produced; the argument order must match its parameter list.
            ArrayList<Integer> platformIds = getConfiguredPlatforms(
                    appIdCache.getTtAppId(),
                    appIdCache.getQqAppId(),
                    appIdCache.getDuAppId(),
                    appIdCache.getFoxAppKey(),
                    appIdCache.getFoxAppSecret(),
                    appIdCache.getKsAppId(),
                    appIdCache.getJyAppId(),
                    appIdCache.getAdsGreatAppId(),
                    appIdCache.getMttAppId()
            );
            createPlatforms(context, platforms, platformIds);
        }
        return platforms;
    }

    /**
     * 初始化
     */
    public void init(Application application, IAdClubConfig adConfig) {
        // Both arguments are checked before anything is stored, so a null argument leaves the
        // cache and the platform map untouched.
        if (application == null) {
            throw new NullPointerException("application is null");
        }
        if (adConfig == null) {
            throw new NullPointerException("adConfig is null");
        }
        // Must come before getPlatforms below, because the map is built from the ids read back out
        // of this cache.
        AdClubSingleton
                .getInstance()
                .getAppIdCache().setAppIds(
                adConfig.getTTAppId(),
                adConfig.getQQAppId(),
                adConfig.getDuAppId(),
                adConfig.getFoxAppKey(),
                adConfig.getFoxAppSecret(),
                adConfig.getKsAppId(),
                adConfig.getJyAppId(),
                adConfig.getAdsgreatAppId(),
                adConfig.getMttAppId()
        );
        // On the first call this builds the map. If no checked id is set, getConfiguredPlatforms
        // throws and init stops here.
        Collection<AdPlatform> collections = getPlatforms(application).values();
        for (AdPlatform platform : collections) {
            // Each platform created by createPlatforms is initialized once here with the
            // application.
            platform.init2(application);
        }
        AppInstallManager.getInstance().startInstallPolling(application);
        ExpressAdTracker.getInstance().init(application.getApplicationContext());
    }

    public boolean isIntervalAdLoaded(Activity activity, IAdClubParams.Interval params) {
        // The base context is used only for the map lookup; the activity itself goes to the
        // platform.
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.isIntervalAdReady(activity, params);
    }

    /**
     * 配置需要接入的平台，即只传入需要接入的平台
     */
    private ArrayList<Integer> getConfiguredPlatforms(
            String ttAppId,
            String qqAppId,
            String duAppId,
            String foxAppKey,
            String foxAppSecret,
            String ksAppId, String jyappIp, String aifupuAppId,
            String mttAppId
    ) {
        // Adds ids in a fixed order and logs a warning for each one that is missing.
        // TextUtils.isEmpty treats null and "" alike. Example: ttAppId "a", mttAppId "b" and the
        // others empty give [0, 7], with warnings for QQ, Du and KS.
        ArrayList<Integer> platforms = new ArrayList<>();
        if (!TextUtils.isEmpty(ttAppId)) {
            platforms.add(0);
        } else {
            Log.w("warning", "The TT platform is not configured");
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            platforms.add(1);
        } else {
            Log.w("warning", "The QQ platform is not configured");
        }
        if (!TextUtils.isEmpty(duAppId)) {
            platforms.add(2);
        } else {
            Log.w("warning", "The Du platform is not configured");
        }
        if (!TextUtils.isEmpty(ksAppId) && !TextUtils.isEmpty(ksAppId)) {
            platforms.add(4);
        } else {
            Log.w("warning", "The KS platform is not configured");
        }

        if (!TextUtils.isEmpty(mttAppId)) {
            platforms.add(7);
        } else {
            Log.w("warning", "The MTT platform is not configured");
        }
        // An empty result is reported as a NullPointerException, so a config with no usable id
        // fails at init instead of producing an empty map.
        if (platforms.isEmpty()) {
            throw new NullPointerException("No platforms are set up");
        }
        return platforms;
    }

    public boolean isFullScreenVideoAdLoaded(Activity activity, IAdClubParams.FullScreenVideo params) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.isFullScreenVideoReady(activity, params);
    }

    /**
     * Looks up the rewarded video platform and asks it to show the loaded ad; unknown platforms are
     * ignored silently.
     */
    public void showRewardedVideoAd(Activity activity, IAdClubParams.RewardedVideo params) {

        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return;
        }
        platform.cacheRewardVideoAd(activity, params);
    }

    /**
     * Puts one new adapter instance into the map for each id it recognizes and skips any other id.
     * A repeated id replaces the earlier instance. It returns the same map it was given.
     */
    private HashMap<Integer, AdPlatform> createPlatforms(Context context, HashMap<Integer, AdPlatform> platforms, ArrayList<Integer> platformIds) {
        for (int platformId : platformIds) {
            if (platformId == 0) {
                AdPlatform platform = new ToutiaoAdPlatform();
                platforms.put(0, platform);
            } else if (1 == platformId) {
                AdPlatform platform = new GdtAdapter();
                platforms.put(1, platform);
            } else if (2 == platformId) {
                AdPlatform platform = new BaiduAdPlatform();
                platforms.put(2, platform);
            } else if (4 == platformId) {
                AdPlatform platform = new KsAdPlatform();
                platforms.put(4, platform);
            } else if (7 == platformId) {
                AdPlatform platform = new PangleAdAdapter();
                platforms.put(7, platform);
            }
        }
        return platforms;
    }

    /**
     * 加载开屏广告，实际结果通过listener回调
     */
    public void loadSplashAd(Activity activity, IAdClubParams.Splash params, IAdClubListener.SplashAdListener listener) {
        // The listener must be non-null: an unknown platform calls listener.onError directly, with
        // no null check.
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadSplashAd(activity, params, listener);
    }


    /**
     * Returns false for an unknown platform; otherwise returns whatever the platform's
     * showSplashAd returns.
     */
    public boolean showSplashAd(Activity activity, IAdClubParams.Splash params) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.showSplashAd(activity, params);
    }

    /**
     * 加载穿插间广告，实际结果通过listener回调
     */
    public void loadIntervalAd(Activity activity, IAdClubParams.Interval params, IAdClubListener.IntervalAdListener listener) {
        // Same lookup and error path as loadSplashAd. An unknown platform is reported with
        // Integer.MIN_VALUE instead of being delegated.
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadIntervalAd(activity, params, listener);
    }


    public boolean showIntervalAd(Activity activity, IAdClubParams.Interval params) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.showIntervalAd(activity, params);
    }

    /**
     * 加载全屏视频广告，实际结果通过listener回调
     */
    public void loadFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params, IAdClubListener.FullScreenVideoAdListener listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadFullScreenVideoAd(activity, params, listener);
    }


    /**
     * Returns false when the platform id is not in the map, without calling any platform.
     */
    public boolean showFullScreenVideoAd(Activity activity, IAdClubParams.FullScreenVideo params) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.showFullScreenVideoAd(activity, params);
    }


    /**
     * The listener must be non-null for the same reason as in loadSplashAd.
     */
    public void loadBannerAd(Activity activity, IAdClubParams.Banner params, IAdClubListener.BannerAdListener listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadBannerAd(activity, params, listener);
    }

    /**
     * 加载原生广告
     */
    public void loadNativeAd(Activity activity, IAdClubParams.Native params, IAdClubListener.NativeAdListener listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadNativeAd(activity, params, listener);
    }


    public void loadFeedAd(Activity activity, IAdClubParams.Feed params, IAdClubListener.FeedAdListenerLoad listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadFeedAd(activity, params, listener);
    }

    public void loadElementAd(Activity activity, IAdClubParams.Element params, IAdClubListener.ElementAdListenerLoad listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadElementAd(activity, params, listener);
    }

    public void loadDrawAd(Activity activity, IAdClubParams.Draw params, IAdClubListener.DrawAdListener listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadDrawAd(activity, params, listener);
    }

    /**
     * 加载激励视频广告，实际结果通过listener回调
     */
    public void loadRewardedVideoAd(Activity activity, IAdClubParams.RewardedVideo params, IAdClubListener.RewardVideoListener listener) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            listener.onError(Integer.MIN_VALUE, "platform is error");
            return;
        }
        platform.loadRewardVideoAd(activity, params, listener);
    }


    public boolean isRewardedVideoAdLoaded(Activity activity, IAdClubParams.RewardedVideo params) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(activity.getBaseContext());
        AdPlatform platform = platforms.get(params.getPlatform());
        if (platform == null) {
            return false;
        }
        return platform.showRewardVideoAd(activity, params);
    }

    public void destroy(Context context, int platformId, String actionName) {
        HashMap<Integer, AdPlatform> platforms = getPlatforms(context);
        AdPlatform platform = platforms.get(platformId);
        if (platform == null) {
            return;
        }
        platform.setAppId(actionName);
    }

}
