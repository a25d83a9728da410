/*
 * Serves as the process-wide entry point for the ad SDK. init checks its arguments, starts
 * IAdClubSDK with the app ids from IAdConfig, settles the first-open state, records the connection
 * URL, loads the cloud config and sends start reports. Each ad type has its own concurrent map
 * from sourceId to one loader object. load, preload and double-splash calls reuse the existing
 * loader after acquire (retain for feed) or create and store a new one, then hand it a listener
 * and per-type params. The is…Loaded and show calls for full-screen video, interstitial and reward
 * video only look loaders up. destroy releases the loaders for a sourceId across all maps and
 * drops the ones whose release returns true.
 */
package com.fentalix.inland.sdk.iad.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.open.IAdClubConfig;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;
import com.fentalix.inland.sdk.iad.open.AdCachePrefs;
import com.fentalix.inland.sdk.iad.open.AdContainerParams;
import com.fentalix.inland.sdk.iad.open.AdDefaultParams;
import com.fentalix.inland.sdk.iad.open.AdDimensions;
import com.fentalix.inland.sdk.iad.open.AdErrorInfo;
import com.fentalix.inland.sdk.iad.open.AdIndexParams;
import com.fentalix.inland.sdk.iad.open.AdReporter;
import com.fentalix.inland.sdk.iad.open.AdSize;
import com.fentalix.inland.sdk.iad.open.BannerAd;
import com.fentalix.inland.sdk.iad.open.ConfigLoader;
import com.fentalix.inland.sdk.iad.open.IntervalParams;
import com.fentalix.inland.sdk.iad.open.DoubleSplashAd;
import com.fentalix.inland.sdk.iad.open.DrawAdLoader;
import com.fentalix.inland.sdk.iad.open.FeedAdLoader;
import com.fentalix.inland.sdk.iad.open.FullScreenVideoLoader;
import com.fentalix.inland.sdk.iad.open.IAdConfig;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IntervalAdLoader;
import com.fentalix.inland.sdk.iad.open.NativeAdLoader;
import com.fentalix.inland.sdk.iad.open.RewardVideoLoader;
import com.fentalix.inland.sdk.iad.open.SdkRegistry;
import com.fentalix.inland.sdk.iad.open.SharedPrefsUtil;
import com.fentalix.inland.sdk.iad.open.SplashAdController;
import com.fentalix.inland.sdk.iad.open.SplashViewParams;
import com.fentalix.inland.sdk.iad.open.TouchInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@Keep
public class OpenApi {
    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the
     * synchronized block in getInstance.
     */
    public static volatile OpenApi mInstance;

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two racing threads from each creating an instance.
     */
    public static OpenApi getInstance() {
        if (mInstance == null) {
            synchronized (OpenApi.class) {
                if (mInstance == null) {
                    mInstance = new OpenApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Loads the cloud configuration. It is created in the constructor and used by init and
     * refreshCloudConfig.
     */
    public ConfigLoader configHandler;
    /**
     * Each map holds at most one loader per sourceId. The same sourceId may appear in several
     * maps, and destroy visits them all.
     */
    public ConcurrentMap<String, SplashAdController> splashMediationMap;
    public ConcurrentMap<String, DoubleSplashAd> doubleSplashMediationMap;
    public ConcurrentMap<String, BannerAd> bannerMediationMap;
    public ConcurrentMap<String, IntervalAdLoader> intervalMediationMap;
    public ConcurrentMap<String, FullScreenVideoLoader> fullScreenVideoMediationMap;
    public ConcurrentMap<String, NativeAdLoader> nativeMediationMap;
    public ConcurrentMap<String, RewardVideoLoader> rewardVideoMediationMap;
    public ConcurrentMap<String, FeedAdLoader> feedHandlerConcurrentMap;
    public ConcurrentMap<String, DrawAdLoader> drawMediationMap;

    /**
     * Every map and configHandler is created here, so none of these fields is null on an instance
     * built through this constructor.
     */
    public OpenApi() {
        splashMediationMap = new ConcurrentHashMap<>();
        doubleSplashMediationMap = new ConcurrentHashMap<>();
        bannerMediationMap = new ConcurrentHashMap<>();
        intervalMediationMap = new ConcurrentHashMap<>();
        nativeMediationMap = new ConcurrentHashMap<>();
        rewardVideoMediationMap = new ConcurrentHashMap<>();
        fullScreenVideoMediationMap = new ConcurrentHashMap<>();
        feedHandlerConcurrentMap = new ConcurrentHashMap<>();
        drawMediationMap = new ConcurrentHashMap<>();
        configHandler = new ConfigLoader();
    }

    /**
     * Reads FIRST_OPEN from the private IAD_CACHE preferences, defaulting to true when absent.
     * Only a stored false is copied into the url config. A true or missing value leaves the url
     * config's own flag untouched.
     */
    private void amendNewUser(Context context) {
        boolean first = context.getSharedPreferences("IAD_CACHE", Context.MODE_PRIVATE).getBoolean("FIRST_OPEN", true);
        if (!first) {
            SdkRegistry.getInstance().getUrlConfig().setFirstOpen(first);
        }
    }

    /**
     * For each of the nine maps that holds sourceId, calls release on that loader and removes the
     * entry only when release returns true. A loader whose release returns false stays in its map
     * for later reuse. For example, if sourceId names both a banner and a splash, both are
     * released in one call. A null value found under the key is skipped.
     */
    public void destroy(Activity activity, String sourceId) {
        boolean remove = false;
        if (splashMediationMap.containsKey(sourceId)) {
            SplashAdController splashMediation = splashMediationMap.get(sourceId);
            if (splashMediation != null) {
                remove = splashMediation.release(activity);
                if (remove) {
                    splashMediationMap.remove(sourceId);
                }
            }
        }
        if(fullScreenVideoMediationMap.containsKey(sourceId)) {
            FullScreenVideoLoader fullScreenVideoMediation = fullScreenVideoMediationMap.get(sourceId);
            if (fullScreenVideoMediation != null) {
                remove = fullScreenVideoMediation.release(activity);
                if (remove) {
                    fullScreenVideoMediationMap.remove(sourceId);
                }
            }
        }
        if (intervalMediationMap.containsKey(sourceId)) {
            IntervalAdLoader intervalMediation = intervalMediationMap.get(sourceId);
            if (intervalMediation != null) {
                remove = intervalMediation.release(activity);
                if (remove) {
                    intervalMediationMap.remove(sourceId);
                }
            }
        }
        if(rewardVideoMediationMap.containsKey(sourceId)) {
            RewardVideoLoader rewardVideoMediation = rewardVideoMediationMap.get(sourceId);
            if (rewardVideoMediation != null) {
                remove = rewardVideoMediation.release(activity);
                if (remove) {
                    rewardVideoMediationMap.remove(sourceId);
                }
            }
        }
        if(nativeMediationMap.containsKey(sourceId)) {
            NativeAdLoader nativeMediation = nativeMediationMap.get(sourceId);
            if (nativeMediation != null) {
                remove = nativeMediation.release(activity);
                if (remove) {
                    nativeMediationMap.remove(sourceId);
                }
            }
        }
        if(feedHandlerConcurrentMap.containsKey(sourceId)) {
            FeedAdLoader feedAdHandler = feedHandlerConcurrentMap.get(sourceId);
            if (feedAdHandler != null) {
                remove = feedAdHandler.release(activity);
                if (remove) {
                    feedHandlerConcurrentMap.remove(sourceId);
                }
            }
        }
        if(drawMediationMap.containsKey(sourceId)) {
            DrawAdLoader drawMediation = drawMediationMap.get(sourceId);
            if (drawMediation != null) {
                remove = drawMediation.release(activity);
                if (remove) {
                    drawMediationMap.remove(sourceId);
                }
            }
        }
        if(bannerMediationMap.containsKey(sourceId)) {
            BannerAd bannerMediation = bannerMediationMap.get(sourceId);
            if (bannerMediation != null) {
                remove = bannerMediation.release(activity);
                if (remove) {
                    bannerMediationMap.remove(sourceId);
                }
            }
        }
        if(doubleSplashMediationMap.containsKey(sourceId)) {
            DoubleSplashAd doubleSplashMediation = doubleSplashMediationMap.get(sourceId);
            if (doubleSplashMediation != null) {
                remove = doubleSplashMediation.release(activity);
                if (remove) {
                    doubleSplashMediationMap.remove(sourceId);
                }
            }
        }
    }

    /**
     * Order matters here. amendNewUser must run before isFirstOpen is read, so that a stored false
     * suppresses reportInit. setFirstOpen(false) follows reportInit so that a later init on the
     * same url config skips it. The first-open time is overwritten on every call, not only the
     * first. reportStart is sent on every init.
     */
    public void init(Application application, IAdConfig adConfig) {
        // Null arguments fail fast with a NullPointerException carrying a message, before any SDK
        // state is touched.
        if (application == null) {
            throw new NullPointerException("application is null");
        }
        if (adConfig == null) {
            throw new NullPointerException("adConfig is null");
        }
        // The third-party SDK is initialized before any report or config load in this method runs.
        IAdClubSDK.initialize(application, buildIAdClubConfig(adConfig));
        amendNewUser(application.getBaseContext());
        AdCachePrefs urlConfig = SdkRegistry.getInstance().getUrlConfig();
        boolean firstOpen = urlConfig.isFirstOpen();
        if (firstOpen) {
            AdReporter.getInstance().reportInit(application.getBaseContext());
        }
        urlConfig.setConnectionUrl(adConfig.getSdkConnectionURL());
        urlConfig.setFirstOpen(false);
        urlConfig.setFirstOpenTime(System.currentTimeMillis());
        // The same call refreshCloudConfig makes, here using the application's base context.
        configHandler.loadConfig(application.getBaseContext());
        AdReporter.getInstance().reportStart(application.getBaseContext());
    }

    /**
     * Unlike the other is…Loaded methods, this one creates and stores a DoubleSplashAd when none
     * exists, or calls acquire on an existing one. Each check therefore changes map state. The
     * code is forwarded to isLoaded unchanged.
     */
    public boolean isDoubleSplashLoaded(Activity activity, String sourceId, int code) {
        DoubleSplashAd doubleSplashMediation;
        if (doubleSplashMediationMap.containsKey(sourceId)) {
            doubleSplashMediation = doubleSplashMediationMap.get(sourceId);
            doubleSplashMediation.acquire();
        } else {
            doubleSplashMediation = new DoubleSplashAd();
            doubleSplashMediationMap.put(sourceId, doubleSplashMediation);
        }
        return doubleSplashMediation.isLoaded(code);
    }

    /**
     * This is a pure lookup: it returns false when no loader was ever stored for sourceId, and
     * otherwise asks that loader with the given activity.
     */
    public boolean isFullScreenVideoLoaded(Activity activity, String sourceId) {
        if (fullScreenVideoMediationMap.containsKey(sourceId)) {
            return fullScreenVideoMediationMap.get(sourceId).isAdLoaded(activity);
        }
        return false;
    }

    /**
     * Returns false without creating anything when loadInterstitial was never called for this
     * sourceId.
     */
    public boolean isInterstitialLoaded(Activity activity, String sourceId) {
        if (intervalMediationMap.containsKey(sourceId)) {
            return intervalMediationMap.get(sourceId).isAdLoaded(activity);
        }
        return false;
    }

    /**
     * Answers false for an unknown sourceId; otherwise defers to the stored reward-video loader.
     */
    public boolean isRewardVideoLoaded(Activity activity, String sourceId) {
        if (rewardVideoMediationMap.containsKey(sourceId)) {
            return rewardVideoMediationMap.get(sourceId).isAdLoaded(activity);
        }
        return false;
    }

    /**
     * Reuses the BannerAd for sourceId after acquire, or stores a new one. The listener is
     * replaced on every call. pX, pY and buttonType travel to start inside a TouchInfo as point X,
     * point Y and point type.
     */
    public void loadBanner(Activity activity, String sourceId, float pX, float pY, int buttonType, IAdListener.BannerAdListener bannerAdListener) {
        BannerAd bannerMediation;
        if (bannerMediationMap.containsKey(sourceId)) {
            bannerMediation = bannerMediationMap.get(sourceId);
            bannerMediation.acquire();
        } else {
            bannerMediation = new BannerAd();
            bannerMediationMap.put(sourceId, bannerMediation);
        }
        bannerMediation.setListener(bannerAdListener);
        TouchInfo touchInfo = new TouchInfo();
        touchInfo.setPointX(pX);
        touchInfo.setPointY(pY);
        touchInfo.setPointType(buttonType);
        bannerMediation.start(activity, sourceId, touchInfo);
    }

    /**
     * adContainer becomes the params container and container becomes the skip container, so
     * swapping the two arguments swaps those roles. The listener is set before start so start can
     * report through it.
     */
    public void loadDoubleSplash(Activity activity, String sourceId, ViewGroup adContainer, ViewGroup container, IAdListener.DoubleSplashAdListener splashAdListener) {
        DoubleSplashAd doubleSplashMediation;
        if (doubleSplashMediationMap.containsKey(sourceId)) {
            doubleSplashMediation = doubleSplashMediationMap.get(sourceId);
            doubleSplashMediation.acquire();
        } else {
            doubleSplashMediation = new DoubleSplashAd();
            doubleSplashMediationMap.put(sourceId, doubleSplashMediation);
        }
        doubleSplashMediation.setListener(splashAdListener);
        AdContainerParams params = new AdContainerParams();
        params.setContainer(adContainer);
        params.setSkipContainer(container);
        doubleSplashMediation.start(activity, sourceId, params);
    }

    /**
     * count is passed to the draw loader as the index of an AdIndexParams.
     */
    public void loadDraw(Activity activity, String sourceId, int count, IAdListener.DrawAdListener drawAdListener) {
        DrawAdLoader drawMediation;
        if (drawMediationMap.containsKey(sourceId)) {
            drawMediation = drawMediationMap.get(sourceId);
            drawMediation.acquire();
        } else {
            drawMediation = new DrawAdLoader();
            drawMediationMap.put(sourceId, drawMediation);
        }
        drawMediation.setListener(drawAdListener);
        AdIndexParams params = new AdIndexParams();
        params.setIndex(count);
        drawMediation.start(activity, sourceId, params);
    }

    /**
     * Feed loaders use retain and addListener where the other types use acquire and setListener.
     * count goes straight to loadFeedAd, and width and height travel in an AdDimensions.
     */
    public void loadFeed(Activity activity, String sourceId, int count, float width, float height, IAdListener.FeedAdLoadListener feedAdLoadListener) {
        FeedAdLoader feedAdHandler;
        if (feedHandlerConcurrentMap.containsKey(sourceId)) {
            feedAdHandler = feedHandlerConcurrentMap.get(sourceId);
            feedAdHandler.retain();
        } else {
            feedAdHandler = new FeedAdLoader();
            feedHandlerConcurrentMap.put(sourceId, feedAdHandler);
        }
        feedAdHandler.addListener(feedAdLoadListener);
        AdDimensions params = new AdDimensions();
        params.setWidth(width);
        params.setHeight(height);
        feedAdHandler.loadFeedAd(activity, sourceId, count, params);
    }

    /**
     * Full-screen video takes no caller params and starts with a fresh AdDefaultParams on each
     * call.
     */
    public void loadFullScreenVideo(Activity activity, String sourceId, IAdListener.FullScreenVideoAdListener adListener) {
        FullScreenVideoLoader fullScreenVideoMediation;
        if (fullScreenVideoMediationMap.containsKey(sourceId)) {
            fullScreenVideoMediation = fullScreenVideoMediationMap.get(sourceId);
            fullScreenVideoMediation.acquire();
        } else {
            fullScreenVideoMediation = new FullScreenVideoLoader();
            fullScreenVideoMediationMap.put(sourceId, fullScreenVideoMediation);
        }
        fullScreenVideoMediation.setListener(adListener);
        fullScreenVideoMediation.start(activity, sourceId, new AdDefaultParams());
    }

    /**
     * The interstitial loader is reused or stored, its listener replaced, and then it is started
     * with a fresh IntervalParams.
     */
    public void loadInterstitial(Activity activity, String sourceId, IAdListener.InterstitialAdListener interstitialAdListener) {
        IntervalAdLoader intervalMediation;
        if (intervalMediationMap.containsKey(sourceId)) {
            intervalMediation = intervalMediationMap.get(sourceId);
            intervalMediation.acquire();
        } else {
            intervalMediation = new IntervalAdLoader();
            intervalMediationMap.put(sourceId, intervalMediation);
        }
        intervalMediation.setListener(interstitialAdListener);
        intervalMediation.start(activity, sourceId, new IntervalParams());
    }

    /**
     * width and height reach the loader as the maximum width and height of an AdSize.
     */
    public void loadNative(Activity activity, String sourceId, float width, float height, IAdListener.NativeAdListener nativeAdListener) {
        NativeAdLoader nativeMediation;
        if (nativeMediationMap.containsKey(sourceId)) {
            nativeMediation = nativeMediationMap.get(sourceId);
            nativeMediation.acquire();
        } else {
            nativeMediation = new NativeAdLoader();
            nativeMediationMap.put(sourceId, nativeMediation);
        }
        nativeMediation.setListener(nativeAdListener);
        AdSize adSize = new AdSize();
        adSize.setMaxWidth(width);
        adSize.setMaxHeight(height);
        nativeMediation.start(activity, sourceId, adSize);
    }

    /**
     * extra travels as the code and userId as the message of an AdErrorInfo, which is the params
     * object this loader's start receives.
     */
    public void loadRewardVideo(Activity activity, String sourceId, int extra, String userId, IAdListener.RewardVideoListener rewardVideoListener) {
        RewardVideoLoader rewardVideoMediation;
        if (rewardVideoMediationMap.containsKey(sourceId)) {
            rewardVideoMediation = rewardVideoMediationMap.get(sourceId);
            rewardVideoMediation.acquire();
        } else {
            rewardVideoMediation = new RewardVideoLoader();
            rewardVideoMediationMap.put(sourceId, rewardVideoMediation);
        }
        rewardVideoMediation.setListener(rewardVideoListener);
        AdErrorInfo params = new AdErrorInfo();
        params.setCode(extra);
        params.setMessage(userId);
        rewardVideoMediation.start(activity, sourceId, params);
    }

    /**
     * The SplashAdController found here may already exist from a preload call with the same
     * sourceId. In that case it is acquired and reused, and adContainer is wrapped in
     * SplashViewParams.
     */
    public void loadSplash(Activity activity, String sourceId, ViewGroup adContainer, IAdListener.SplashAdListener splashAdListener) {
        SplashAdController splashMediation;
        if (splashMediationMap.containsKey(sourceId)) {
            splashMediation = splashMediationMap.get(sourceId);
            splashMediation.acquire();
        } else {
            splashMediation = new SplashAdController();
            splashMediationMap.put(sourceId, splashMediation);
        }
        splashMediation.setListener(splashAdListener);
        SplashViewParams params = new SplashViewParams();
        params.setViewGroup(adContainer);
        splashMediation.start(activity, sourceId, params);
    }

    /**
     * Uses splashMediationMap and SplashAdController, not the double-splash map, and behaves
     * exactly like preloadSplashConfig. A later loadSplash with the same sourceId picks up this
     * controller.
     */
    public void preloadDoubleSplashConfig(Activity activity, String sourceId) {
        SplashAdController splashMediation;
        if (splashMediationMap.containsKey(sourceId)) {
            splashMediation = splashMediationMap.get(sourceId);
            splashMediation.acquire();
        } else {
            splashMediation = new SplashAdController();
            splashMediationMap.put(sourceId, splashMediation);
        }
        splashMediation.preload(activity,sourceId);
    }

    /**
     * Ensures a controller exists for sourceId, acquiring it if already present, and then asks it
     * to preload with the activity.
     */
    public void preloadSplashConfig(Activity activity, String sourceId) {
        SplashAdController splashMediation;
        if (splashMediationMap.containsKey(sourceId)) {
            splashMediation = splashMediationMap.get(sourceId);
            splashMediation.acquire();
        } else {
            splashMediation = new SplashAdController();
            splashMediationMap.put(sourceId, splashMediation);
        }
        splashMediation.preload(activity,sourceId);
    }

    /**
     * Reloads the cloud configuration with the given context, independent of init. This depends on
     * configHandler, which the constructor always sets.
     */
    public void refreshCloudConfig(Context context) {
        configHandler.loadConfig(context);
    }

    /**
     * Like isDoubleSplashLoaded, this creates and stores a DoubleSplashAd if none exists, or
     * acquires the existing one. It then returns whatever showSplash reports for the given code.
     */
    public boolean showDoubleSplash(Activity activity, String sourceId, int code) {
        DoubleSplashAd doubleSplashMediation;
        if (doubleSplashMediationMap.containsKey(sourceId)) {
            doubleSplashMediation = doubleSplashMediationMap.get(sourceId);
            doubleSplashMediation.acquire();
        } else {
            doubleSplashMediation = new DoubleSplashAd();
            doubleSplashMediationMap.put(sourceId, doubleSplashMediation);
        }
        return doubleSplashMediation.showSplash(activity, code);
    }

    /**
     * Returns false when no loader exists for sourceId; otherwise returns the loader's showAd
     * result.
     */
    public boolean showFullScreenVideo(Activity activity, String sourceId) {
        if (fullScreenVideoMediationMap.containsKey(sourceId)) {
            return fullScreenVideoMediationMap.get(sourceId).showAd(activity);
        }
        return false;
    }

    /**
     * Only shows through an existing loader. An unknown sourceId yields false and nothing is
     * created.
     */
    public boolean showInterstitial(Activity activity, String sourceId) {
        if (intervalMediationMap.containsKey(sourceId)) {
            return intervalMediationMap.get(sourceId).showAd(activity);
        }
        return false;
    }

    /**
     * Unlike the other show methods, no result is returned. When sourceId has no loader, the call
     * does nothing.
     */
    public void showRewardVideo(Activity activity, String sourceId) {
        if (rewardVideoMediationMap.containsKey(sourceId)) {
            rewardVideoMediationMap.get(sourceId).showAd(activity);
        }
    }

    /**
     * Copies each platform's app id, plus the Fox key and secret, from IAdConfig into an
     * IAdClubConfig.Builder. This config is what IAdClubSDK.initialize receives in init.
     */
    private IAdClubConfig buildIAdClubConfig(IAdConfig adConfig) {
        IAdClubConfig config = new IAdClubConfig.Builder().setTTAppId(adConfig.getTTAppId())
                .setQQAppId(adConfig.getQQAppId())
                .setDuAppId(adConfig.getDuAppId())
                .setFoxAppKey(adConfig.getFoxAppKey())
                .setFoxAppSecret(adConfig.getFoxAppSecret())
                .setKsAppId(adConfig.getKSAppId())
                .setJyAppId(adConfig.getJyAppId())
                .setAdsgreatAppId(adConfig.getAdsgreatAppId())
                .setMTTAppId(adConfig.getMttAppId())
                .build();
        return config;
    }

    /**
     * Reads FIRST_OPEN through SharedPrefsUtil, treating a missing value as true.
     */
    private boolean isFristOpen(Context context) {
        return SharedPrefsUtil.getBoolean(context, "FIRST_OPEN", true);
    }

    /**
     * Writes the given flag under the FIRST_OPEN key through SharedPrefsUtil.
     */
    private void setUpFristOpen(Context context, boolean isFristOpen) {
        SharedPrefsUtil.putBoolean(context, "FIRST_OPEN", isFristOpen);
    }
}
