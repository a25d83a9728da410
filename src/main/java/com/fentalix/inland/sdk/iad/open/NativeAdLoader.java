/*
 * Loads one native ad view using the same group waterfall: requestAd sends every source of the
 * first AdGroup at once, each limited to the caller's maximum width and height. Source listeners
 * file results by position, and notifyResult picks the lowest ready position once all earlier
 * positions have answered or the group timeout has passed. On failover, createCallback swaps in a
 * new results array instead of clearing it. Each source listener keeps the array it started with,
 * so answers from an abandoned group are recognized and dropped. The winning view reaches the
 * caller through onLoaded, and its params stay in nativeParams until reset.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

/***************信息流广告******start*********************/
public class NativeAdLoader extends AdController {
    /**
     * Start time of the current group's requests; handleCallback measures the timeout from here.
     */
    public long startTime = 0;
    /**
     * Overwritten by the current group's timeout in loadAds.
     */
    public long timeout = 5000;//超时时间
    /**
     * Set when a view is handed out. Later ready views are destroyed and errors ignored until
     * reset.
     */
    public boolean loaded = false;
    /**
     * Replaced with a new instance on group failover; listeners compare their captured copy
     * against it to tell whether their group is still current.
     */
    public SparseArray<NativeAdHolder> results = new SparseArray<>();
    /**
     * Params of the ad whose view was handed out; reset destroys that ad through its platform.
     */
    public IAdClubParams.Native nativeParams;

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public String getPlatformName() {
        return "Native";
    }

    public NativeAdLoader() {
        super();
    }

    @Override
    public void setAdInfo(Activity activity, String adPosition, String configJson) {
        SdkRegistry.getInstance().getLocalStorage().saveNativeConfig(adPosition, configJson);
    }

    @Override
    public void reset(Activity activity) {
        // Returns to the starting state: the held ad is destroyed, groups and results are emptied,
        // groupIndex goes back to 1 and any timer is cancelled.
        if (adGroups != null) {
            adGroups.clear();
        }
        if (nativeParams != null) {
            destroyAd(activity, PlatformMapper.toPlatformCode(nativeParams.getPlatform()), nativeParams.getAdId(), "reset");
            nativeParams = null;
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
        // Always the front group, since failover removes the failed group from the front.
        AdGroup adGroup = adGroups.get(0);
        LogUtil.log("Native-requestAd");
        loadAds(activity, adGroup, params, createCallback(activity, params));
    }

    private IAdListener.NativeAdListener createCallback(final Activity activity, final BaseAdParams params) {
        return new IAdListener.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Failover example: with groups A and B, A's final error finds size 2, removes A
                // and loads B with groupIndex 2; B's final error finds size 1 and goes to the
                // caller.
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    groupIndex++;
                    // A fresh array instead of clear(), so listeners still holding A's array see a
                    // mismatch and ignore their late answers.
                    results = new SparseArray<>();
                    requestAd(activity, params);
                } else {
                    loading = false;
                    if (getNativeListener() != null) {
                        getNativeListener().onError(code, msg);
                    }
                }
            }

            @Override
            public void onLoaded(View adView) {
                // Reached only from notifyResult after a winner is picked.
                loading = false;
                if (getNativeListener() != null) {
                    getNativeListener().onLoaded(adView);
                }
            }

            @Override
            public void onClick() {
                if (getNativeListener() != null) {
                    getNativeListener().onClick();
                }
            }

            @Override
            public void onClosed() {
                if (getNativeListener() != null) {
                    getNativeListener().onClosed();
                }
            }

            @Override
            public void onAdShow() {
                if (getNativeListener() != null) {
                    getNativeListener().onAdShow();
                }
            }
        };
    }

    /**
     * Checks params and the group, starts the clock and timer for this group, then requests every
     * source without waiting for the previous one.
     */
    private void loadAds(Activity activity, final AdGroup adGroup, BaseAdParams params, IAdListener.NativeAdListener callback) {
        AdSize adParams = asNativeParams(params);
        // Params must be an AdSize. As with an empty group, a mismatch goes through
        // callback.onError and can fail over.
        if (adParams == null) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "NativeParams is invalid");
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
        // Includes entries skipped below; a skipped position never answers, leaving a gap that
        // only the timeout branch fills.
        expectedCount = ads.size();
        scheduleTimeout(activity, callback, timeout);

        for (int i = 0; i < ads.size(); i++) {
            AdSourceConfig config = ads.get(i);
            if (config == null) {
                continue;
            }
            NativeAdItem configItem = null;
            try {
                // The JSON round trip maps the generic params onto NativeAdItem; a failure skips
                // the source.
                String json = new Gson().toJson(config.getParams());
                configItem = new Gson().fromJson(json, NativeAdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (configItem == null) {
                continue;
            }
            configItem.setIndex(config.getPlatform());
            //开始具体函数的请求
            IAdClubParams.Native nativeAd = IAdClubParams.Native.getInstance();
            nativeAd.setPlatform(PlatformMapper.toIndex(configItem.getIndex()));
            nativeAd.setAdId(configItem.getItemId());
            // Every source gets the same size limits, taken from the caller's AdSize.
            nativeAd.setWidth(adParams.getMaxWidth());
            nativeAd.setHeight(adParams.getMaxHeight());
            logEvent("request", configItem.getIndex(), configItem.getItemId(), "");
            // Reported as each request is sent, with format type 2.
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, configItem.getIndex(), 2, configItem.getItemId());

            NativeAdHolder holder = new NativeAdHolder();
            holder.setAd(nativeAd);

            recordTimestamp("REQUEST", configItem.getIndex(), nativeAd.getAdId(), System.currentTimeMillis());

            // Position i is the result key, so list order sets priority.
            IAdClubSDK.loadNative(activity, nativeAd, createLoadListener(activity, i, holder, callback));

        }
    }

    private IAdClubListener.NativeAdListener createLoadListener(final Activity activity, final int index, final NativeAdHolder holder, final IAdListener.NativeAdListener callback) {
        IAdClubParams.Native adItem = holder.getAd();
        final int platform = PlatformMapper.toPlatformCode(adItem.getPlatform());
        // Snapshot of the current group's results, compared by reference in every result callback
        // below.
        final SparseArray<NativeAdHolder> groupResults = results;
        return new IAdClubListener.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                logEvent("onError", platform, adItem.getAdId(), "msg=" + msg);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 2, adItem.getAdId(), code, msg);
                reportRequest(activity, platform, adItem.getAdId());
                // Late errors, and errors from a group already left, are reported but not stored.
                if (loaded || timedOut || groupResults != results) {
                    return;
                }
                holder.setReady(false);
                holder.setCode(code);
                holder.setMessage(msg);
                results.append(index, holder);
                handleCallback(activity, callback);
            }

            @Override
            public void onLoaded(View nativeView) {
                // A null view is stored in results as a failed slot, like an error from the source.
                if (nativeView == null) {
                    AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 2, adItem.getAdId(), Integer.MIN_VALUE, "nativeView is empty");
                    if (loaded || timedOut || groupResults != results) {
                        return;
                    }
                    holder.setReady(false);
                    holder.setCode(Integer.MIN_VALUE);
                    holder.setMessage("nativeView is empty");
                    results.append(index, holder);
                    handleCallback(activity, callback);
                    return;
                }
                logEvent("onLoaded", platform, adItem.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 2, adItem.getAdId());
                reportFill(activity, platform, adItem.getAdId());
                // A view that arrives after a winner has been picked, after the timeout, or after
                // its group was left, is destroyed and not used.
                if (loaded || timedOut || groupResults != results) {
                    destroyAd(activity, platform, adItem.getAdId(), "has load");
                    return;
                }
                // A ready entry carries its view so that notifyResult can hand it to the caller.
                holder.setReady(true);
                holder.setAdView(nativeView);
                results.append(index, holder);
                handleCallback(activity, callback);
            }

            @Override
            public void onClick() {
                logEvent("onClick", platform, adItem.getAdId(), "");
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 2, adItem.getAdId());
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent("onClosed", platform, adItem.getAdId(), "");
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, adItem.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 2, adItem.getAdId());
                reportShow(activity, platform, adItem.getAdId());
                if (callback != null) {
                    callback.onAdShow();
                }
            }
        };
    }

    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener listener) {
        IAdListener.NativeAdListener callback = (IAdListener.NativeAdListener) listener;
        // Past the deadline, each position below expectedCount that is not at its own index gets a
        // not-ready timeout entry. This lets the walk in notifyResult reach the last position and
        // report its failure.
        if (System.currentTimeMillis() - startTime > timeout) {
            cancelTimeout();
            LogUtil.log(getPlatformName() + "-callback" + ":timeout");
            //超时
            for (int i = 0; i < expectedCount; i++) {
                if (results.indexOfKey(i) != i) {
                    NativeAdHolder adHolder = new NativeAdHolder();
                    adHolder.setReady(false);
                    adHolder.setCode(Integer.MIN_VALUE);
                    adHolder.setMessage("timeout");
                    results.append(i, adHolder);
                }
            }
            notifyResult(activity, callback);
        } else {
            // Nothing is resolved before the deadline until the highest-priority slot 0 has
            // answered; the timer keeps running until notifyResult hands out a result.
            if (results.keyAt(0) != 0) return;//顺序加载，开始要看顺序是0
            LogUtil.log(getPlatformName() + "-callback" + ":normal");
            notifyResult(activity, callback);
        }
    }

    /**
     * Walks positions from 0 and stops at the first gap. Example with three sources: {0: error, 1:
     * view} skips 0 because it is not the last position, and chooses 1. A view from 2 that arrives
     * later is destroyed by its listener because loaded is set.
     */
    private void notifyResult(Activity activity, IAdListener.NativeAdListener callback) {
        LogUtil.log(getPlatformName() + "-callback" + ":" + results.toString());
        for (int i = 0; i < results.size(); i++) {
            if (results.keyAt(i) != i) return;
            NativeAdHolder adHolder = results.valueAt(i);
            IAdClubParams.Native adItem = adHolder.getAd();
            if (adItem == null) {
                //当前广告无结果
                if (i == expectedCount - 1) {
                    cancelTimeout();
                    if (callback != null) {
                        callback.onError(adHolder.getCode(), adHolder.getMessage());
                    }
                    return;
                }
                continue;
            }
            int platformCode = PlatformMapper.toPlatformCode(adItem.getPlatform());
            if (loaded) {
                destroyAd(activity, platformCode, adItem.getAdId(), "has load");
                continue;
            }
            if (!adHolder.isReady()) {
                //当前广告无结果
                if (i == expectedCount - 1) {
                    cancelTimeout();
                    if (callback != null) {
                        callback.onError(adHolder.getCode(), adHolder.getMessage());
                    }
                }
                continue;
            }
            // Clearing results and zeroing expectedCount stops the loop, so one view is handed out
            // per group, and reportReady is sent only for this winner.
            loaded = true;
            cancelTimeout();
            results.clear();
            expectedCount = 0;
            reportReady(activity, platformCode, adItem.getAdId());
            nativeParams = adItem;
            if (callback != null) {
                callback.onLoaded(adHolder.getAdView());
            }
        }
    }

    @Override
    public String getCachedConfig(Context context) {
        return SdkRegistry.getInstance().getLocalStorage().getNativeConfig(adPosition);
    }

    //获取广告参数
    private AdSize asNativeParams(BaseAdParams params) {
        // Null, or any other params type, counts as invalid.
        if (params == null || !(params instanceof AdSize)) return null;
        return (AdSize) params;
    }

    private IAdListener.NativeAdListener getNativeListener(){
        // Null unless the caller's listener is a native listener, which turns the forwards in
        // createCallback into no-ops.
        return listener != null && listener instanceof IAdListener.NativeAdListener ? (IAdListener.NativeAdListener) listener : null;
    }
}
/***************信息流广告******end*********************/
