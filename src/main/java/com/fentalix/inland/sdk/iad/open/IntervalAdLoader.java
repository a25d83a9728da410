/*
 * Loads one interstitial ad as a waterfall of groups. requestAd fires a load for every source in
 * the first AdGroup at once. Each source listener files its outcome into results under the
 * source's position. handleCallback and notifyResult then pick the lowest-positioned ready source
 * once every source ahead of it has answered, or once the group timeout has passed. When a whole
 * group fails, createCallback drops it and requests the next; only the last group's failure
 * reaches the caller's listener. The winner is held in interval for showAd until reset destroys
 * it.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class IntervalAdLoader extends AdController {
    /**
     * Wall-clock millis when the current group's requests went out; handleCallback measures the
     * timeout from here.
     */
    public long startTime = 0;
    /**
     * Replaced by the current group's timeout in loadAds.
     */
    public long timeout = 5000;//超时时间
    /**
     * Set once a winner is picked. After that, late ready results are destroyed and late errors
     * are ignored, until reset.
     */
    public boolean loaded = false;
    /**
     * Outcomes keyed by source position in the current group; the sorted keys are what let
     * notifyResult wait for earlier positions.
     */
    public SparseArray<IntervalConfig> results = new SparseArray<>();
    /**
     * The chosen ad, set by notifyResult and used by isAdLoaded and showAd.
     */
    public IAdClubParams.Interval interval;

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public String getPlatformName() {
        return "Interval";
    }

    public IntervalAdLoader() {
        super();
    }

    @Override
    public void setAdInfo(Activity activity, String adPosition, String configJson) {
        SdkRegistry.getInstance().getLocalStorage().saveIntervalConfig(adPosition, configJson);
    }

    @Override
    public void reset(Activity activity) {
        // Destroys the held ad through its platform before forgetting it, then restores the
        // starting state: no groups, no results, groupIndex 1, no flags set and no timer pending.
        if (adGroups != null) {
            adGroups.clear();
        }
        if (interval != null) {
            destroyAd(activity, PlatformMapper.toPlatformCode(interval.getPlatform()), interval.getAdId(), "reset");
            interval = null;
        }
        if (results != null) {
            results.clear();
        }
        groupIndex = 1;
        timedOut = false;
        loaded = false;
        startTime = 0;
        cancelTimeout();
    }

    @Override
    public void requestAd(Activity activity, BaseAdParams params) {
        timedOut = false;
        // Always the front group; failover removes failed groups from the front, so this is the
        // next untried one.
        AdGroup adGroup = adGroups.get(0);
        LogUtil.log("Interval-requestAd");
        loadAds(activity, adGroup, params, createCallback(activity, params));
    }

    public boolean isAdLoaded(Activity activity) {
        // False until notifyResult has picked a winner; after that the SDK decides.
        if (interval == null) return false;
        return IAdClubSDK.isInterstitialLoaded(activity, interval);
    }

    public boolean showAd(Activity activity) {
        // With no chosen ad, the listener receives Integer.MIN_VALUE, the same code the loader
        // uses for its own failures.
        if (interval == null) {
            if (getInterstitialListener() != null) {
                getInterstitialListener().onError(Integer.MIN_VALUE, "interval is null");
            }
            return false;
        }
        return IAdClubSDK.showInterstitialAd(activity, interval);
    }

    /**
     * Internal listener between the source listeners and the caller's listener. Only onError and
     * onReady change state; the other methods just forward.
     */
    private IAdListener.InterstitialAdListener createCallback(final Activity activity, final BaseAdParams params) {
        return new IAdListener.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Group failover: drop the failed front group, forget its results, bump groupIndex
                // for reporting, and request the next group. Example: with groups A and B, A's
                // final error arrives with size 2, so B is loaded; a later final error from B
                // finds size 1 and goes to the caller.
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    results.clear();
                    groupIndex++;
                    requestAd(activity, params);
                } else {
                    // No group is left, so loading ends and the caller gets the code and message
                    // that ended this group.
                    loading = false;
                    if (getInterstitialListener() != null) {
                        getInterstitialListener().onError(code, msg);
                    }
                }
            }

            @Override
            public void onInteractionLoad() {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onInteractionLoad();
                }
            }

            @Override
            public void onReady() {
                // Reached only from notifyResult when a winner is picked.
                loading = false;
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onReady();
                }
            }

            @Override
            public void onAdClicked() {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdDismiss();
                }
            }

            @Override
            public void onAdShow() {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdSkip();
                }
            }
        };
    }

    /**
     * Checks params and the group, starts the group clock and timer, then issues every source
     * request without waiting; results come back through createLoadListener.
     */
    private void loadAds(Activity activity, final AdGroup adGroup, BaseAdParams params, IAdListener.InterstitialAdListener callback) {
        IntervalParams adParams = asIntervalParams(params);
        // Invalid params or an empty group go straight to callback.onError, so they also trigger
        // failover to the next group.
        if (adParams == null) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "IntervalParams is invalid");
            }
            return;
        }
        List<AdSourceConfig> ads = adGroup.getAds();
        timeout = adGroup.getTimeout();
        if (ads == null || ads.isEmpty()) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }

        startTime = System.currentTimeMillis();
        // Counts every configured entry, including ones skipped below for being null or
        // unparseable. Such a position never answers, so only the timeout branch of handleCallback
        // fills its gap.
        expectedCount = ads.size();
        scheduleTimeout(activity, callback, timeout);

        for (int i = 0; i < ads.size(); i++) {
            AdSourceConfig config = ads.get(i);
            if (config == null) {
                continue;
            }
            ConfigInt configItem = null;
            try {
                // Round-trips the source's params through JSON to map them onto ConfigInt; a parse
                // failure leaves configItem null and the source is skipped.
                String json = new Gson().toJson(config.getParams());
                configItem = new Gson().fromJson(json, ConfigInt.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (configItem == null) {
                continue;
            }
            // Copies the source's platform onto the parsed item, so getIndex below returns that
            // platform value.
            configItem.setIndex(config.getPlatform());
            //开始具体函数的请求
            IAdClubParams.Interval interval = IAdClubParams.Interval.getInstance();
            interval.setPlatform(PlatformMapper.toIndex(configItem.getIndex()));
            interval.setAdId(configItem.getItemId());
            logEvent("request", configItem.getIndex(), configItem.getItemId(), "");
            // Reported as each request goes out, with format type 1.
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, configItem.getIndex(), 1, configItem.getItemId());

            IntervalConfig adConfig = new IntervalConfig();
            adConfig.setAd(interval);

            recordTimestamp("REQUEST", configItem.getIndex(), interval.getAdId(), System.currentTimeMillis());

            // The loop index i becomes the result key, so a source's position in the list is its
            // priority.
            IAdClubSDK.loadInterstitial(activity, interval, createLoadListener(activity, i, adConfig, callback));

        }
    }

    private IAdClubListener.IntervalAdListener createLoadListener(final Activity activity, final int index, final IntervalConfig config, final IAdListener.InterstitialAdListener callback) {
        IAdClubParams.Interval interval = config.getAd();
        final int platform = PlatformMapper.toPlatformCode(interval.getPlatform());
        return new IAdClubListener.IntervalAdListener() {
            @Override
            public void onError(int code, String msg) {
                logEvent("onError", platform, interval.getAdId(), "msg=" + msg);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 1, interval.getAdId(), code, msg);
                reportRequest(activity, platform, interval.getAdId());
                // Errors after a winner or after the timeout are still reported but not stored.
                if (loaded || timedOut) {
                    return;
                }
                config.setReady(false);
                config.setCode(code);
                config.setMessage(msg);
                // SparseArray.append keeps keys sorted and falls back to put when the key is not
                // larger than the last one.
                results.append(index, config);
                handleCallback(activity, callback);
            }

            @Override
            public void onLoaded() {
                logEvent("onLoaded", platform, interval.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 1, interval.getAdId());
                reportFill(activity, platform, interval.getAdId());
                if (callback != null) {
                    callback.onInteractionLoad();
                }
            }

            @Override
            public void onReady() {
                logEvent("onReady", platform, interval.getAdId(), "");
                AdReporter.getInstance().reportReady(activity, groupIndex, adPosition, platform, 1, interval.getAdId());
                reportReady(activity, interval.getPlatform(), interval.getAdId());
                // A ready ad that lost the race, or came after the timeout, is destroyed rather
                // than kept.
                if (loaded || timedOut) {
                    destroyAd(activity, platform, interval.getAdId(), "has load");
                    return;
                }
                config.setReady(true);
                results.append(index, config);
                handleCallback(activity, callback);
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, interval.getAdId(), "");
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 1, interval.getAdId());
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                logEvent("onAdDismiss", platform, interval.getAdId(), "");
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, interval.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 1, interval.getAdId());
                reportShow(activity, platform, interval.getAdId());
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, interval.getAdId(), "");
                if (callback != null) {
                    callback.onAdSkip();
                }
            }
        };
    }

    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener listener) {
        IAdListener.InterstitialAdListener callback = (IAdListener.InterstitialAdListener) listener;
        // Past the deadline, each position below expectedCount that is not found at its own index
        // gets a not-ready timeout entry. This lets notifyResult walk the whole group and report
        // the last position's failure.
        if (System.currentTimeMillis() - startTime > timeout) {
            LogUtil.log(getPlatformName() + "-callback" + ":timeout");
            cancelTimeout();
            //超时
            for (int i = 0; i < expectedCount; i++) {
                if (results.indexOfKey(i) != i) {
                    IntervalConfig adConfig = new IntervalConfig();
                    adConfig.setReady(false);
                    adConfig.setCode(Integer.MIN_VALUE);
                    adConfig.setMessage("timeout");
                    results.append(i, adConfig);
                }
            }
            notifyResult(activity, callback);
        } else {
            // Example: position 1 is ready while position 0 is still pending, so this returns and
            // waits for position 0.
            if (results.keyAt(0) != 0) return;//顺序加载，开始要看顺序是0
            // Once every position has answered, the timer is no longer needed.
            if (results.size() == expectedCount) cancelTimeout();
            LogUtil.log(getPlatformName() + "-callback" + ":normal");
            notifyResult(activity, callback);
        }
    }

    /**
     * Walks results from position 0 and stops at the first missing position. Example with three
     * sources: {0: error, 1: ready} skips 0 because it is not the last position, and 1 wins. If
     * position 2 turns ready later, its listener destroys it because loaded is set.
     */
    private void notifyResult(Activity activity, IAdListener.InterstitialAdListener callback) {
        LogUtil.log(getPlatformName() + "-callback" + ":" + results.toString());
        for (int i = 0; i < results.size(); i++) {
            if (results.keyAt(i) != i) return;
            IntervalConfig adConfig = results.valueAt(i);
            IAdClubParams.Interval interval = (IAdClubParams.Interval) adConfig.getAd();
            if (interval == null) {
                //当前广告无结果
                if (i == expectedCount - 1) {
                    if (callback != null) {
                        callback.onError(adConfig.getCode(), adConfig.getMessage());
                    }
                    return;
                }
                continue;
            }
            int platformCode = PlatformMapper.toPlatformCode(interval.getPlatform());
            if (loaded) {
                destroyAd(activity, platformCode, interval.getAdId(), "has load");
                continue;
            }
            if (!adConfig.isReady()) {
                //当前广告无结果
                if (i == expectedCount - 1) {
                    if (callback != null) {
                        callback.onError(adConfig.getCode(), adConfig.getMessage());
                    }
                }
                continue;
            }
            // Clearing results and zeroing expectedCount ends the loop at once, so exactly one
            // winner is announced for the group.
            loaded = true;
            cancelTimeout();
            results.clear();
            expectedCount = 0;
            this.interval = interval;
            if (callback != null) {
                callback.onReady();
            }
        }
    }

    @Override
    public String getCachedConfig(Context context) {
        return SdkRegistry.getInstance().getLocalStorage().getIntervalConfig(adPosition);
    }

    //获取广告参数
    private IntervalParams asIntervalParams(BaseAdParams params) {
        if (params == null || !(params instanceof IntervalParams)) return null;
        return (IntervalParams) params;
    }

    private IAdListener.InterstitialAdListener getInterstitialListener() {
        // Returns the caller's listener only when it is an interstitial listener; otherwise every
        // forward in createCallback is skipped.
        return listener != null && listener instanceof IAdListener.InterstitialAdListener ? (IAdListener.InterstitialAdListener) listener : null;
    }
}
