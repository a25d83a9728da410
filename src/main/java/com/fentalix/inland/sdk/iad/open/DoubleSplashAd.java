/*
 * Loads up to two splash ads for one ad position from a prioritised list of sources and hands them
 * to a DoubleSplashAdListener as the first and second splash. The position's config comes from the
 * cached JSON in AdConfigStore when present, with a background refresh, or else from a network
 * fetch. requestSplashAds starts every source of the current group at once, and each answer is
 * stored in results under the source's index. handleCallback and dispatchCallback then hand out
 * ready ads in index order, so a later source waits until every earlier one has answered or the
 * group deadline has passed. When a group ends with fewer than two splashes, the internal listener
 * drops it and retries with the next group, keeping loadedCount and any first splash; reset
 * destroys both held ads and restores the counters for a fresh round.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class DoubleSplashAd extends AdController {

    /**
     * Params of the splash handed out first, set by dispatchCallback when loadedCount reaches 1.
     * It is used to show the ad and to route click, show, skip and time-over events, and reset
     * uses it to destroy the ad.
     */
    public IAdClubParams.Splash firstSplashParams;
    /**
     * Containers taken from AdContainerParams in requestSplashAds: the main container goes to the
     * first splash and the skip container goes to the second.
     */
    public ViewGroup firstViewGroup;
    /**
     * Same role for the splash handed out second, set when loadedCount reaches 2.
     */
    public IAdClubParams.Splash secondSplashParams;
    public ViewGroup secondViewGroup;
    /**
     * Start of the current group's round, compared with timeoutMillis in handleCallback to decide
     * whether missing answers are filled as timeouts.
     */
    public long startTime = 0;
    /**
     * Replaced by the current group's timeout on every requestSplashAds call, so 5000 applies only
     * before the first request.
     */
    public long timeoutMillis = 5000;
    /**
     * Number of ready splashes handed out. Once it reaches 2, every further load is destroyed
     * instead of stored. It is not reset between groups, so a first splash from one group can be
     * followed by a second from the next.
     */
    public int loadedCount = 0;
    /**
     * Source answers of the current group, keyed by each source's index in the group's ad list.
     * SparseArray keeps keys sorted, and the index-order checks in handleCallback and
     * dispatchCallback rely on that.
     */
    public SparseArray<SplashAdLoader> results = new SparseArray<>();

    @Override
    public void setAdInfo(Activity activity, String codeId, String config) {
        AdConfigStore localStorage = SdkRegistry.getInstance().getLocalStorage();
        // Caches the given config as the splash config for codeId, the slot that requestConfig and
        // getCachedConfig read.
        localStorage.putSplash(codeId, config);
    }

    @Override
    public void requestConfig(Activity activity, BaseAdParams params) {
        // Stays true until a second splash is handed out or an error reaches the outer listener.
        loading = true;
        AdConfigStore localStorage = SdkRegistry.getInstance().getLocalStorage();
        String config = localStorage.getSplash(adPosition);
        // TextUtils.isEmpty treats both null and "" as no cache, so the first request for a
        // position waits for the network config.
        if (TextUtils.isEmpty(config)) {
            requestConfig2(activity, params);
        } else {
            // With a cached config, handleConfig runs at once on the cached value, and the network
            // fetch that follows only updates the cache for the next request.
            AdConfigResponse response = new Gson().fromJson(config, AdConfigResponse.class);
            Context context = activity.getApplicationContext();
            handleConfig(activity, response, params);
            requestConfigOnly(context, params);
        }
    }

    private void requestConfigOnly(Context context, BaseAdParams params) {
        // loadWithAdId passes its activity here, so a null activity turns the refresh into a
        // no-op.
        if (context == null) {
            return;
        }
        LogUtil.log("DoubleSplash-requestConfigOnly");
        AdReporter.getInstance().reportSlotRequest(context, adPosition);
        // Recorded with platform -1, before any source is involved.
        recordTimestamp("REQUEST_CONFIG", -1, adPosition, System.currentTimeMillis());
        AdServices.getInstance().getCache().fetchAdConfig(context, adPosition, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int resultCode, String desc, AdConfigResponse callback) {
                AdReporter.getInstance().reportSlotResult(context, adPosition, resultCode, desc);
                LogUtil.log("DoubleSplash-requestConfigOnly:resultCode=" + resultCode + "-desc=" + desc);
                onConfigLoaded(context, adPosition);
                // This callback never touches loading or the listener. A failed refresh leaves the
                // old cached config in place, and a successful one only overwrites it.
                if (resultCode != 0 || callback == null) {
                    AdReporter.getInstance().reportSlotResult(context, adPosition, resultCode, desc);
                    return;
                }
                String json = new Gson().toJson(callback);
                // Serialised back to JSON so that the next requestConfig can parse it from the
                // cache with Gson.
                SdkRegistry.getInstance().getLocalStorage().putSplash(adPosition, json);
            }
        });
    }

    /**
     * Sets the ad position and refreshes its cached config.
     *
     * @param activity
     * @param adPosition
     */
    public void loadWithAdId(Activity activity, String adPosition) {
        // Only the position and its cached config change, and no ads are loaded. params can be
        // null because requestConfigOnly does not read it.
        this.adPosition = adPosition;
        requestConfigOnly(activity, null);
    }

    private void requestConfig2(Activity activity, BaseAdParams params) {
        LogUtil.log("DoubleSplash-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, adPosition);
        recordTimestamp("REQUEST_CONFIG", -1, adPosition, System.currentTimeMillis());
        AdServices.getInstance().getCache().fetchAdConfig(activity, adPosition, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int resultCode, String desc, AdConfigResponse callback) {
                // The activity may close while the config is being fetched. In that case the round
                // ends with Integer.MIN_VALUE before anything is reported or cached.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "activity is finish");
                    }
                    return;
                }
                AdReporter.getInstance().reportSlotResult(activity, adPosition, resultCode, desc);
                LogUtil.log("DoubleSplash-requestConfig:resultCode=" + resultCode + "-desc=" + desc);
                onConfigLoaded(activity, adPosition);
                // The config is cached before handleConfig runs, so a later requestConfig takes
                // the cached path.
                if (resultCode == 0 && callback != null) {
                    String json = new Gson().toJson(callback);
                    AdConfigStore localStorage = SdkRegistry.getInstance().getLocalStorage();
                    localStorage.putSplash(adPosition, json);
                    handleConfig(activity, callback, params);
                } else {
                    AdReporter.getInstance().reportSlotResult(activity, adPosition, resultCode, desc);
                    loading = false;
                    IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                    if (listener != null) {
                        listener.onError(resultCode, desc);
                    }
                }
            }
        });
    }

    private IAdListener.DoubleSplashAdListener findDoubleSplashListener() {
        // Returns the outer listener only when it is a DoubleSplashAdListener; a listener of any
        // other type gets no double-splash events.
        if (listener != null && listener instanceof IAdListener.DoubleSplashAdListener) {
            return (IAdListener.DoubleSplashAdListener) listener;
        }
        return null;
    }


    @Override
    public void requestAd(Activity activity, BaseAdParams params) {
        // Clears the previous round's timeout flag so that new source answers are accepted again.
        timedOut = false;
        // The current group is at index 0 because the internal listener removes failed groups from
        // the front before calling requestAd again.
        AdGroup adGroup = adGroups.get(0);
        LogUtil.log("DoubleSplash-requestAd");
        // Sources report to the internal listener, not the outer one, so group fallback runs
        // before any error reaches the caller.
        requestSplashAds(activity, adGroup, params, createDoubleSplashListener(activity, params));
    }

    @Override
    public void reset(Activity activity) {
        if (adGroups != null) {
            adGroups.clear();
        }
        if (firstSplashParams != null) {
            // Destroyed before the fields are nulled, since destroyAd needs each splash's platform
            // and ad id.
            destroyAd(activity, PlatformMapper.toPlatformCode(firstSplashParams.getPlatform()), firstSplashParams.getAdId(), "reset");
        }
        if (secondSplashParams != null) {
            destroyAd(activity, PlatformMapper.toPlatformCode(secondSplashParams.getPlatform()), secondSplashParams.getAdId(), "reset");
        }
        firstSplashParams = null;
        secondSplashParams = null;
        firstViewGroup = null;
        secondViewGroup = null;
        results.clear();
        // groupIndex returns to 1, the number reported for the first group. cancelTimeout keeps a
        // pending group timeout from firing into the cleared state.
        groupIndex = 1;
        timedOut = false;
        loadedCount = 0;
        startTime = 0;
        expectedCount = 0;
        cancelTimeout();
    }

    private IAdListener.DoubleSplashAdListener createDoubleSplashListener(Activity activity, BaseAdParams params) {
        return new IAdListener.DoubleSplashAdListener() {
            @Override
            public void onError(int resultCode, String message) {
                // Falls back to the next group while one is left and fewer than two splashes are
                // out. Example: with groups A and B and one splash from A, the error drops A and
                // sets groupIndex to 2. B's first ready ad then becomes the second splash, because
                // loadedCount stays at 1.
                if (adGroups.size() > 1 && loadedCount < 2) {
                    adGroups.remove(0);
                    groupIndex++;
                    requestAd(activity, params);
                } else {
                    loading = false;
                    IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                    if (listener != null) {
                        listener.onError(resultCode, message);
                    }
                }
            }

            @Override
            public void onFirstSplashAdLoad() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashAdLoad();
                }
            }

            @Override
            public void onFirstSplashAdTimeOver() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashAdTimeOver();
                }
            }

            @Override
            public void onFirstSplashTimeout() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashTimeout();
                }
            }

            @Override
            public void onFirstSplashAdSkip() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashAdSkip();
                }
            }

            @Override
            public void onFirstSplashAdShow() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashAdShow();
                }
            }

            @Override
            public void onFirstSplashAdClicked() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onFirstSplashAdClicked();
                }
            }

            @Override
            public void onSecondSplashAdLoad() {
                // Only the second load ends the loading state; after the first load the controller
                // keeps waiting for another.
                loading = false;
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashAdLoad();
                }

            }

            @Override
            public void onSecondSplashAdTimeOver() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashAdTimeOver();
                }
            }

            @Override
            public void onSecondSplashTimeout() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashTimeout();
                }
            }

            @Override
            public void onSecondSplashAdSkip() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashAdSkip();
                }
            }

            @Override
            public void onSecondSplashAdShow() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashAdShow();
                }
            }

            @Override
            public void onSecondSplashAdClicked() {
                IAdListener.DoubleSplashAdListener listener = findDoubleSplashListener();
                if (listener != null) {
                    listener.onSecondSplashAdClicked();
                }
            }
        };
    }

    private void requestSplashAds(Activity activity, AdGroup
            adGroup, BaseAdParams params, IAdListener.DoubleSplashAdListener listener) {
        // A missing params object, or one of the wrong type, ends the group through the internal
        // listener's onError, which may move on to the next group.
        AdContainerParams splashParams = castToSplashParams(params);
        if (splashParams == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "SplashParams is invalid");
            }
            return;
        }
        firstViewGroup = splashParams.getContainer();
        secondViewGroup = splashParams.getSkipContainer();
        List<AdSourceConfig> ads = adGroup.getAds();
        // Read before the empty check, so even an empty group replaces the previous timeout.
        timeoutMillis = adGroup.getTimeout();
        if (ads == null || ads.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        startTime = System.currentTimeMillis();
        // expectedCount counts every entry, including null ones and ones whose params fail to
        // convert. Those entries never add an answer, so dispatch stops at their index until the
        // deadline has passed and handleCallback fills it.
        expectedCount = ads.size();
        // Scheduled before any load starts, so one deadline covers all sources of the group
        // together.
        scheduleTimeout(activity, listener, timeoutMillis);
        boolean disableConfirm = SdkRegistry.getInstance().getUrlConfig().isDisableDownloadConfirmDialog();
        for (int index = 0; index < ads.size(); index++) {
            AdSourceConfig sourceConfig = ads.get(index);
            if (sourceConfig == null) {
                continue;
            }
            AdSourceParams dTemp = null;
            try {
                // Round-trips the source's params through JSON to turn them into AdSourceParams. A
                // conversion error leaves dTemp null, and the source is skipped.
                String tempJson = new Gson().toJson(sourceConfig.getParams());
                dTemp = new Gson().fromJson(tempJson, AdSourceParams.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dTemp == null) {
                continue;
            }
            // The platform comes from the source entry, not from its params, and is then mapped to
            // the ad SDK's platform index.
            dTemp.setPlatform(sourceConfig.getPlatform());
            IAdClubParams.Splash adParams = IAdClubParams.Splash.getInstance();
            adParams.setPlatform(PlatformMapper.toIndex(dTemp.getPlatform()));
            adParams.setTimeOut(dTemp.getTimeout());
            adParams.setDisableDownloadConfirmDialog(disableConfirm);
            adParams.setAdId(dTemp.getAdId());
            logEvent("request", dTemp.getPlatform(), dTemp.getAdId(), "");
            // Reported with ad type 5, the same value getAdType returns.
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, dTemp.getPlatform(), 5, dTemp.getAdId());
            SplashAdLoader loader = new SplashAdLoader();
            loader.setAd(adParams);
            recordTimestamp("REQUEST", dTemp.getPlatform(), adParams.getAdId(), System.currentTimeMillis());
            // index ties every answer from this source to its slot in results, which fixes its
            // priority among the group's sources.
            IAdClubSDK.loadSplash(activity, adParams, createSplashAdListener(activity, index, loader, listener));
        }
    }

    private IAdClubListener.SplashAdListener createSplashAdListener(Activity activity, int index, SplashAdLoader loader, IAdListener.DoubleSplashAdListener listener) {
        IAdClubParams.Splash splash = loader.getAd();
        // Converted back from the SDK index to the platform code used in logs, reports and
        // destroyAd.
        int platform = PlatformMapper.toPlatformCode(splash.getPlatform());
        return new IAdClubListener.SplashAdListener() {


            @Override
            public void onError(int resultCode, String message) {
                logEvent("onError", platform, splash.getAdId(), "msg=" + message);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 5, splash.getAdId(), resultCode, message);
                reportRequest(activity, platform, splash.getAdId());
                // Answers that arrive after two splashes are out, or after timedOut is set, are
                // reported but not stored.
                if (loadedCount < 2 && !timedOut) {
                    loader.setReady(false);
                    loader.setCode(resultCode);
                    loader.setMessage(message);
                    results.append(index, loader);
                    handleCallback(activity, listener);
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, splash.getAdId(), "");
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 5, splash.getAdId());
                if (listener == null) {
                    return;
                }
                // Events are routed by comparing ad ids, so if both splashes share an ad id, the
                // first-splash callback is the one called.
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onFirstSplashAdClicked();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onSecondSplashAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, splash.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 5, splash.getAdId());
                reportShow(activity, platform, splash.getAdId());
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onFirstSplashAdShow();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onSecondSplashAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, splash.getAdId(), "");
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onFirstSplashAdSkip();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onSecondSplashAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                logEvent("onAdTimeOver", platform, splash.getAdId(), "");
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onFirstSplashAdTimeOver();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(splash.getAdId())) {
                    listener.onSecondSplashAdTimeOver();
                }
            }

            @Override
            public void onSplashAdLoad(int resultCode, Object adObj) {
                // A load that arrives after the activity has closed is dropped without storing an
                // answer, so its index stays empty until the deadline fill.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                logEvent("onSplashAdLoad", platform, splash.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 5, splash.getAdId());
                reportFill(activity, platform, splash.getAdId());
                reportReady(activity, platform, splash.getAdId());
                if (loadedCount < 2 && !timedOut) {
                    loader.setReady(true);
                    // The loaded ad object is kept on the splash params that showSplash later
                    // passes to the SDK.
                    loader.getAd().setObject(adObj);
                    results.append(index, loader);
                    handleCallback(activity, listener);
                } else {
                    // A late load has no slot left, so it is destroyed at once.
                    destroyAd(activity, platform, splash.getAdId(), "has load");
                }
            }

            @Override
            public void onTimeout() {
                logEvent("onTimeout", platform, splash.getAdId(), "");
                // A source's own timeout is stored like an error, with code Integer.MIN_VALUE and
                // message TIME_OUT.
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 5, splash.getAdId(), Integer.MIN_VALUE, "TIME_OUT");
                reportRequest(activity, platform, splash.getAdId());
                if (loadedCount < 2 && !timedOut) {
                    loader.setReady(false);
                    loader.setCode(Integer.MIN_VALUE);
                    loader.setMessage("TIME_OUT");
                    results.append(index, loader);
                    handleCallback(activity, listener);
                }
            }
        };
    }

    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener baseListener) {
        IAdListener.DoubleSplashAdListener listener = (IAdListener.DoubleSplashAdListener) baseListener;
        // The group timeout keeps running until dispatchCallback ends the round (second splash
        // handed out or the group's error), so a source that never answers still ends it.
        // Once the timeout has passed, every missing index is filled with a "timeout" failure so
        // that dispatch can run over the full range 0..expectedCount-1.
        if (System.currentTimeMillis() - startTime > timeoutMillis) {
            LogUtil.log(getPlatformName() + "-callback:" + "timeout");
            // Example: with expectedCount 3 and answers for 0 and 1, indexOfKey(2) is negative, so
            // index 2 gets a timeout failure and dispatch can reach the last index.
            for (int i = 0; i < expectedCount; i++) {
                if (results.indexOfKey(i) != i) {
                    AdLoadResult<IAdClubParams.Splash> result = new SplashAdLoader();
                    result.setReady(false);
                    result.setCode(Integer.MIN_VALUE);
                    result.setMessage("timeout");
                    ((SparseArray) results).append(i, result);
                }
            }
            dispatchCallback(activity, listener);
        } else {
            // With several sources, nothing is dispatched before the deadline until at least two
            // have answered.
            if (expectedCount > 1 && results.size() <= 1) {
                return;
            }
            // Because keys are sorted, dispatch can start only once index 0 has answered. Example:
            // answers from 1 and 2 wait, while answers from 0 and 2 dispatch, and the walk then
            // stops at the gap before 2.
            int firstIndex = results.keyAt(0);
            boolean canCallBack = false;
            if (expectedCount > 1) {
                int secondIndex = results.keyAt(1);
                if (firstIndex == 0 || secondIndex == 1) {
                    canCallBack = true;
                }
            } else {
                if (firstIndex == 0) {
                    canCallBack = true;
                }
            }
            if (canCallBack) {
                LogUtil.log(getPlatformName() + "-callback:" + "normal");
                dispatchCallback(activity, listener);
            }
        }
    }

    private void dispatchCallback(Activity activity, IAdListener.DoubleSplashAdListener listener) {
        LogUtil.log(getPlatformName() + "-callback:" + results.toString());
        // Walks positions from 0 and returns at the first missing index, so a later source is
        // never used before every earlier one has answered.
        for (int index = 0; index < results.size(); index++) {
            if (results.keyAt(index) != index) {
                return;
            }
            SplashAdLoader adLoadResult = results.valueAt(index);
            IAdClubParams.Splash splash = (IAdClubParams.Splash) adLoadResult.getAd();
            // An entry without splash params counts as a failure. It ends the round with its own
            // code only when it sits at the last expected index; otherwise the walk moves on.
            if (splash == null) {
                if (index == expectedCount - 1) {
                    cancelTimeout();
                    results.clear();
                    expectedCount = 0;
                    if (listener != null) {
                        listener.onError(adLoadResult.getCode(), adLoadResult.getMessage());
                    }
                    return;
                } else {
                    continue;
                }
            }
            if (splash == firstSplashParams) {
                // Already handed out as splash 1 on an earlier pass.
                continue;
            }
            int platform = PlatformMapper.toPlatformCode(splash.getPlatform());
            // Once two splashes are out, any further ready entries in the same walk are destroyed.
            if (loadedCount >= 2) {
                destroyAd(activity, platform, splash.getAdId(), "has load");
            } else if (!adLoadResult.isReady()) {
                // A failure at the last index ends the round with that failure's code and message
                // instead of the generic error below.
                if (index == expectedCount - 1) {
                    cancelTimeout();
                    results.clear();
                    expectedCount = 0;
                    if (listener != null) {
                        listener.onError(adLoadResult.getCode(), adLoadResult.getMessage());
                    }
                    return;
                }
            } else {
                // Counted before the null-listener check, so without a listener, ads are still
                // counted but never stored as first or second.
                loadedCount++;
                if (listener == null) {
                    continue;
                }
                if (loadedCount == 1) {
                    firstSplashParams = splash;
                    firstSplashParams.setViewGroup(firstViewGroup);
                    listener.onFirstSplashAdLoad();
                } else if (loadedCount == 2) {
                    secondSplashParams = splash;
                    secondSplashParams.setViewGroup(secondViewGroup);
                    listener.onSecondSplashAdLoad();
                    // The round is complete: the timeout is cancelled and results is cleared. This
                    // also ends the loop, because results.size() is now 0.
                    cancelTimeout();
                    results.clear();
                    expectedCount = 0;
                }
            }
        }
        // Reached when every expected result is in with fewer than two splashes. Even a single
        // loaded splash is followed by this error, which may trigger the next group.
        if (loadedCount < 2 && results.size() >= expectedCount) {
            // Example: with two sources, index 0 fails and index 1 loads. The walk hands out index
            // 1 as the first splash, and since results.size() of 2 meets expectedCount of 2, this
            // error follows.
            cancelTimeout();
            results.clear();
            expectedCount = 0;
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "No more advertising platforms");
            }
        }
    }

    @Override
    public String getCachedConfig(Context context) {
        AdConfigStore localStorage = SdkRegistry.getInstance().getLocalStorage();
        // Returns the splash slot for the current position, or "" when nothing is cached; context
        // is not used.
        String jsonConfig = localStorage.getSplash(adPosition);
        return jsonConfig;
    }

    @Override
    public String getPlatformName() {
        return "DoubleSplash-";
    }

    private AdContainerParams castToSplashParams(BaseAdParams params) {
        if (params == null || !(params instanceof AdContainerParams)) {
            return null;
        }
        return (AdContainerParams) params;
    }

    @Override
    public int getAdType() {
        // 5 is also the ad type passed with every report in this class.
        return 5;
    }

    /**
     * 开屏是否加载好了
     */
    public boolean isLoaded(int splashId) {
        // Only 1 and 2 are valid ids. Both answers stay true until reset, even after the splash
        // has been shown.
        if (splashId == 1) {
            return firstSplashParams != null;
        } else if (splashId == 2) {
            return secondSplashParams != null;
        }
        return false;
    }


    public boolean showSplash(Activity activity, int splashId) {
        if (splashId == 1) {
            if (firstSplashParams == null) {
                LogUtil.log(getPlatformName() + "-" + "isShownError : firstSplashParams is null");
                return false;
            }
            // Shows the ad using the params kept from dispatch, which carry the loaded ad object
            // and the first container.
            boolean isFirstShown = IAdClubSDK.showSplash(activity, firstSplashParams);
            LogUtil.log(getPlatformName() + "-" + "isFirstShown =" + isFirstShown);
            return isFirstShown;
        } else if (splashId == 2) {
            if (secondSplashParams == null) {
                LogUtil.log(getPlatformName() + "-" + "isShownError : secondSplashParams is null");
                return false;
            }
            boolean isSecondShown = IAdClubSDK.showSplash(activity, secondSplashParams);
            LogUtil.log(getPlatformName() + "-" + "isSecondShown =" + isSecondShown);
            return isSecondShown;
        }
        // Any id other than 1 or 2 shows nothing.
        return false;
    }

}
