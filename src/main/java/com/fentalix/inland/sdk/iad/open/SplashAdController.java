/*
 * Loads and shows a splash ad for one ad position. It gets the slot config from local storage when
 * cached, otherwise from the network, then starts a load for every source in the first ad group at
 * once. Load results go into results, keyed by each source's index. handleCallback and
 * showAvailable walk these keys in order, so a lower-index source wins over a faster higher one.
 * When the whole group fails or times out and more than one group remains, that group is dropped
 * and the next one is requested. requestSerial, shown and timedOut stop late callbacks from
 * entering results, and reset returns the state to idle between uses.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

/**
 * 开屏广告相关
 */
public class SplashAdController extends AdController {

    /**
     * Start time of the current load round, set in loadAds. handleCallback measures elapsed time
     * from it to choose the timeout path or the normal path.
     */
    public long requestTime = 0;
    /**
     * Default of 5000. loadAds replaces it with the group's own timeout each round, before the
     * round's timer is armed.
     */
    public long timeoutMillis = 5_000;
    /**
     * Set when a splash ad is shown, or when showing fails on the last expected slot. While it is
     * true, ads that load later are destroyed instead of shown.
     */
    public boolean shown = false;
    /**
     * SparseArray keeps its keys sorted and unique, so keyAt(i) == i holds only while slots 0
     * through i have all answered. The show logic depends on this.
     */
    public SparseArray<SplashAdLoader> results = new SparseArray<>();
    /**
     * The ad handed to the SDK for display. reset destroys it through its platform.
     */
    public IAdClubParams.Splash currentAd;
    /**
     * Incremented by each requestAd. Each load listener captures the value at creation and ignores
     * results once it no longer matches, so an abandoned group cannot write into results.
     */
    private int requestSerial = 0;

    /**
     * Returns null for a null argument or any other subtype. loadAds turns that null into an error
     * callback.
     */
    private SplashViewParams asSplashParams(BaseAdParams param) {
        if (param != null && param instanceof SplashViewParams) {
            return (SplashViewParams) param;
        } else {
            return null;
        }
    }

    @Override
    public void requestConfig(final Activity activity, final BaseAdParams adParams) {
        // Set before anything else, so a request counts as in progress for the whole config fetch.
        loading = true;
        // Keyed by adPosition, the same key that setAdInfo, requestConfig3 and prefetchConfig
        // write to.
        String config = SdkRegistry.getInstance().getLocalStorage().loadString(adPosition);
        // No cached config: the ad load must wait for the network response.
        if (TextUtils.isEmpty(config)) {
            requestConfig3(activity, adParams);
        } else {
            AdConfigResponse response = new Gson().fromJson(config, AdConfigResponse.class);
            Context context = activity.getApplicationContext();
            // A cached config is used at once for this request. The prefetch that follows only
            // updates storage, so its result applies to the next request.
            handleConfig(activity, response, adParams);
            prefetchConfig(context, adParams);
        }
    }

    @Override
    public void setAdInfo(Activity activity, String position, String config) {
        // Writes under the given position, which may differ from adPosition. requestConfig reads
        // it only when the two keys match.
        SdkRegistry.getInstance().getLocalStorage().saveString(position, config);
    }

    /**
     * Network config fetch, used only when nothing is cached. On success it caches the response
     * and continues into handleConfig. On failure it clears loading and passes the code and
     * message to the splash listener.
     */
    private void requestConfig3(final Activity activity, final BaseAdParams adParams) {
        LogUtil.log("Splash-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, adPosition);
        recordTimestamp("REQUEST_CONFIG", -1, adPosition, System.currentTimeMillis());
        AdServices.getInstance().getCache().requestConfig(activity, adPosition, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int code, String message, AdConfigResponse response) {
                // The activity may finish while the request is outstanding. loading is cleared and
                // the listener gets Integer.MIN_VALUE so the caller is not left waiting.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (getSplashListener() != null) {
                        getSplashListener().onError(Integer.MIN_VALUE, "activity is finish");
                    }
                    return;
                }
                AdReporter.getInstance().reportSlotResult(activity, adPosition, code, message);
                LogUtil.log("Splash-requestConfig:resultCode=" + code + "-desc=" + message);
                reportRequestConfig(activity, adPosition);
                // Success needs both code 0 and a non-null body. Saving the Gson JSON of the
                // response keeps the stored form the same as what requestConfig parses later.
                if (code == 0 && response != null) {
                    String config = new Gson().toJson(response);
                    SdkRegistry.getInstance().getLocalStorage().saveString(
                            adPosition, config);
                    handleConfig(activity, response, adParams);
                } else {
                    AdReporter.getInstance().reportSlotResult(activity, adPosition, code, message);
                    loading = false;
                    if (getSplashListener() != null) {
                        getSplashListener().onError(code, message);
                    }
                }
            }
        });
    }

    @Override
    public String getCachedConfig(Context context) {
        return SdkRegistry.getInstance().getLocalStorage().loadString(adPosition);
    }

    /**
     * Refreshes the cached config without loading any ads. The callback only saves the response,
     * so the new config takes effect on the next requestConfig.
     */
    private void prefetchConfig(final Context context, BaseAdParams adParams) {
        // A null context skips the refresh without any callback.
        if (context == null) {
            return;
        }
        LogUtil.log("Splash-requestConfigOnly");
        AdReporter.getInstance().reportSlotRequest(context, adPosition);
        recordTimestamp("REQUEST_CONFIG", -1, adPosition, System.currentTimeMillis());
        AdServices.getInstance().getCache().requestConfig(context, adPosition, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int code, String message, AdConfigResponse response) {
                AdReporter.getInstance().reportSlotResult(context, adPosition, code, message);
                LogUtil.log("Splash-requestConfigOnly:resultCode=" + code + "-desc=" + message);
                reportRequestConfig(context, adPosition);
                if (code == 0 && response != null) {
                    String config = new Gson().toJson(response);
                    SdkRegistry.getInstance().getLocalStorage().saveString(
                            adPosition, config);
                } else {
                    AdReporter.getInstance().reportSlotResult(context, adPosition, code, message);
                }
            }
        });
    }

    public void preload(Activity activity, String position) {
        // adPosition must be set first, because prefetchConfig reads and writes storage under it.
        this.adPosition = position;
        prefetchConfig(activity, null);
    }

    @Override
    public void reset(Activity activity) {
        // Drops any remaining groups, so requestAd cannot run again until new groups are set.
        if (adGroups != null) {
            adGroups.clear();
        }
        // The shown ad is destroyed through its platform before the reference is cleared. Clearing
        // it first would leave no handle to destroy.
        if (currentAd != null) {
            destroyAd(activity, PlatformMapper.toPlatformCode(currentAd.getPlatform()),
                    currentAd.getAdId(), "reset");
        }
        currentAd = null;
        results.clear();
        // Group numbering restarts at 1. The reporter calls receive this number.
        groupIndex = 1;
        timedOut = false;
        shown = false;
        requestTime = 0;
        expectedCount = 0;
        // Cancels any pending round timer so it cannot fire into the reset state.
        cancelTimeout();
    }

    @Override
    public void requestAd(Activity activity, BaseAdParams adParams) {
        timedOut = false;
        // Clearing results and incrementing requestSerial before the new loads start makes
        // callbacks from the previous round no-ops.
        results.clear();
        requestSerial++;
        // Precondition: adGroups is non-empty, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        AdGroup group = adGroups.get(0);
        LogUtil.log("Splash-requestAd");
        loadAds(activity, group, adParams, createAdListener(activity, adParams));
    }

    /**
     * Controller-level listener. Errors and timeouts move on to the next group while more than one
     * group remains. All other events go straight to the caller's splash listener. Example: with
     * three groups, a failure in the first removes it, groupIndex goes from 1 to 2, and requestAd
     * runs on the former second group. A failure with one group left reaches the caller.
     */
    private IAdListener.SplashAdListener createAdListener(final Activity activity,
                                                          final BaseAdParams adParams) {
        return new IAdListener.SplashAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The failed group is always the head, because requestAd always loads
                // adGroups.get(0).
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    groupIndex = groupIndex + 1;
                    requestAd(activity, adParams);
                } else {
                    loading = false;
                    if (getSplashListener() != null) {
                        getSplashListener().onError(errorCode, msg);
                    }
                }
            }

            @Override
            public void onSplashAdLoad() {
                // loading is cleared only when a whole round ends. An error passed on to the next
                // group keeps it set.
                loading = false;
                if (getSplashListener() != null) {
                    getSplashListener().onSplashAdLoad();
                }
            }

            @Override
            public void onAdShow() {
                if (getSplashListener() != null) {
                    getSplashListener().onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (getSplashListener() != null) {
                    getSplashListener().onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                if (getSplashListener() != null) {
                    getSplashListener().onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (getSplashListener() != null) {
                    getSplashListener().onAdTimeOver();
                }
            }

            @Override
            public void onTimeout() {
                // Same fallback as onError. In the last-group case only the caller's onTimeout
                // runs, and loading is left as it is.
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    groupIndex = groupIndex + 1;
                    requestAd(activity, adParams);
                } else {
                    if (getSplashListener() != null) {
                        getSplashListener().onTimeout();
                    }
                }
            }
        };
    }

    private void loadAds(final Activity activity, AdGroup group, BaseAdParams adParams,
                         final IAdListener.SplashAdListener listener) {
        // Bad params fail through the listener, which may move on to the next group.
        final SplashViewParams param = asSplashParams(adParams);
        if (param == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "SplashParams is invalid");
            }
            return;
        }
        List<AdSourceConfig> configList = group.getAds();
        // Read before the empty check, so even an empty group replaces the previous timeout value.
        timeoutMillis = group.getTimeout();
        // An empty or missing source list goes to onError, which moves on to the next group if
        // there is one.
        if (configList == null || configList.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        requestTime = System.currentTimeMillis();
        // Skipped entries below still count here. The normal path never fills their slots, so the
        // timeout path in handleCallback has to fill them.
        expectedCount = configList.size();
        // The timer is armed before any load starts, so it covers the whole round.
        scheduleTimeout(activity, listener, timeoutMillis);
        boolean disableDownloadConfirmDialog = SdkRegistry.getInstance().getUrlConfig().isDisableDownloadConfirmDialog();
        for (int i = 0; i < configList.size(); i++) {
            AdSourceConfig config = configList.get(i);
            if (config == null) {
                continue;
            }
            TimeoutConfig timeoutConfig = null;
            // The source params go through JSON again to be read as TimeoutConfig. If parsing
            // fails, the stack trace is printed and this source is skipped.
            try {
                String json = new Gson().toJson(config.getParams());
                timeoutConfig = new Gson().fromJson(json, TimeoutConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeoutConfig == null) {
                continue;
            }
            // The platform comes from the source config and replaces any platform value read from
            // the params.
            timeoutConfig.setPlatform(config.getPlatform());
            IAdClubParams.Splash ad = IAdClubParams.Splash.getInstance();
            ad.setPlatform(PlatformMapper.toIndex(timeoutConfig.getPlatform()));
            ad.setTimeOut(timeoutConfig.getTimeout());
            ad.setViewGroup(param.getViewGroup());
            ad.setDisableDownloadConfirmDialog(disableDownloadConfirmDialog);
            ad.setAdId(timeoutConfig.getAdId());
            logEvent("request", timeoutConfig.getPlatform(), timeoutConfig.getAdId(), "");
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, timeoutConfig.getPlatform(), 5, timeoutConfig.getAdId());
            final SplashAdLoader loader = new SplashAdLoader();
            loader.setAd(ad);
            recordTimestamp("REQUEST", timeoutConfig.getPlatform(), ad.getAdId(), System.currentTimeMillis());
            // Passing i ties the result to slot i, whatever order the sources answer in.
            IAdClubSDK.loadSplash(activity, ad, createLoadListener(activity, i, loader, listener));
        }
    }

    /**
     * Per-source listener. A load or an error goes into results at this source's index only while
     * nothing is shown, the round has not timed out and the captured serial still matches.
     * Otherwise a late load is destroyed. Display events are passed to the controller listener.
     */
    private IAdClubListener.SplashAdListener createLoadListener(final Activity activity,
                                                                final int i, final SplashAdLoader loader,
                                                                final IAdListener.SplashAdListener callback) {
        final IAdClubParams.Splash ad = loader.getAd();
        final int platform = PlatformMapper.toPlatformCode(ad.getPlatform());
        // Captured now, because requestSerial changes when a new round starts.
        final int serial = requestSerial;
        return new IAdClubListener.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                logEvent("onError", platform, ad.getAdId(), "msg=" + message);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 5, ad.getAdId(), code, message);
                reportRequest(activity, platform, ad.getAdId());
                // Late errors are still logged and reported, but they cannot change results or the
                // show decision.
                if (!shown && !timedOut && serial == requestSerial) {
                    loader.setReady(false);
                    loader.setCode(code);
                    loader.setMessage(message);
                    results.append(i, loader);
                    handleCallback(activity, callback);
                }
            }

            @Override
            public void onSplashAdLoad(final int loadedIndex, final Object o) {
                // A finishing activity returns at once. The load is neither logged nor stored.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                logEvent("onSplashAdLoad", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 5, ad.getAdId());
                reportLoaded(activity, platform, ad.getAdId());
                if (!shown && !timedOut && serial == requestSerial) {
                    loader.setReady(true);
                    loader.getAd().setObject(o);
                    results.append(i, loader);
                    handleCallback(activity, callback);
                } else {
                    // A load that arrives after a show, a timeout or a new round is destroyed so
                    // it does not stay held.
                    destroyAd(activity, platform, ad.getAdId(), "has load");
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 5, ad.getAdId());
                reportShow(activity, platform, ad.getAdId());
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 5, ad.getAdId());
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, ad.getAdId(), "");
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                logEvent("onAdTimeOver", platform, ad.getAdId(), "");
                if (callback != null) {
                    callback.onAdTimeOver();
                }
            }

            @Override
            public void onTimeout() {
                logEvent("onTimeout", platform, ad.getAdId(), "");
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        };
    }

    /**
     * The timer is cancelled once the list can be settled. Within the time limit, showing starts only once index 0 has
     * answered, which keeps the priority order; after the limit, missing slots are filled with
     * timeout results so the list can be settled.
     */
    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener listener) {
        IAdListener.SplashAdListener callback = (IAdListener.SplashAdListener) listener;
        // Example: requestTime 1000, timeoutMillis 3000, a callback at 4500 gives 3500 > 3000, so
        // the timeout path runs.
        if (System.currentTimeMillis() - requestTime > timeoutMillis) {
            cancelTimeout();
            LogUtil.log(getPlatformName() + "-callback:" + "timeout");
            // fill the slots that have not answered yet with timeout results
            for (int i = 0; i < expectedCount; i++) {
                // indexOfKey returns the position of key i, or a negative value when it is absent.
                // Example: keys {0,2} and expectedCount 3 make only i=1 differ, so slot 1 is
                // filled and the keys become {0,1,2}.
                if (results.indexOfKey(i) != i) {
                    // The placeholder has no ad, so showAvailable treats it as a failed slot.
                    AdLoadResult<IAdClubParams.Splash> result = new SplashAdLoader();
                    result.setReady(false);
                    result.setCode(Integer.MIN_VALUE);
                    result.setMessage("timeout");
                    ((SparseArray) results).append(i, result);
                }
            }
            showAvailable(activity, callback);
        } else {
            // keyAt(0) is the smallest key. Any other value means source 0 has not answered yet.
            // Example: only slot 1 has loaded, so the method returns and waits.
            if (results.keyAt(0) != 0) {
                return;
            }
            LogUtil.log(getPlatformName() + "-callback:" + "normal");
            // The timer is cancelled only once every slot has answered. Otherwise it stays armed
            // so the timeout path can settle the rest.
            if (results.size() >= expectedCount) {
                cancelTimeout();
            }
            showAvailable(activity, callback);
        }
    }

    /**
     * Walks results from key 0 and stops at the first gap in the keys. The first ready ad that the
     * SDK shows wins. Failed or unshowable entries are passed over, and only the last expected
     * slot reports an error. Example: expectedCount 3, slot 0 failed and slot 1 ready: slot 0 is
     * skipped and slot 1 is shown.
     */
    private void showAvailable(Activity activity, IAdListener.SplashAdListener callback) {
        LogUtil.log(getPlatformName() + "-callback:" + results.toString());
        for (int i = 0; i < results.size(); i++) {
            // A gap means a higher-priority source is still loading, so nothing after it may be
            // shown yet.
            if (results.keyAt(i) != i) {
                break;
            }
            final SplashAdLoader result = results.valueAt(i);
            // Timeout placeholders reach this branch. Only the last slot turns one into an error
            // callback.
            if (result.getAd() == null) {
                if (i == expectedCount - 1) {
                    if (callback != null) {
                        callback.onError(result.getCode(), result.getMessage());
                    }
                    return;
                }
                continue;
            }
            final IAdClubParams.Splash ad = result.getAd();
            final int platform = PlatformMapper.toPlatformCode(ad.getPlatform());
            // Something is already shown, so this ready ad is destroyed instead of shown.
            if (shown) {
                destroyAd(activity, platform, ad.getAdId(), "has load");
            } else if (result.isReady()) {
                boolean show = IAdClubSDK.showSplash(activity, ad);
                if (show) {
                    cancelTimeout();
                    reportReady(activity, platform, ad.getAdId());
                    if (callback != null) {
                        callback.onSplashAdLoad();
                    }
                } else {
                    destroyAd(activity, platform, ad.getAdId(), "show error");
                    // A failed show on a slot that is not last moves on to the next candidate
                    // without setting shown.
                    if (i != expectedCount - 1) {
                        continue;
                    }
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, "show error");
                    }
                }
                // Reached after a successful show, or after a failed show on the last slot.
                // Clearing results makes the loop end, because size() becomes 0.
                shown = true;
                results.clear();
                expectedCount = 0;
                currentAd = ad;
            } else {
                // A failed load reports to the caller only when it is the last expected slot.
                // Earlier failures leave room for later slots.
                if (i == expectedCount - 1) {
                    if (callback != null) {
                        callback.onError(result.getCode(), result.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Returns null when no listener is set or the listener is of another type. Every call site
     * checks for null.
     */
    private IAdListener.SplashAdListener getSplashListener() {
        if (listener != null && listener instanceof IAdListener.SplashAdListener) {
            return (IAdListener.SplashAdListener) listener;
        }
        return null;
    }

    @Override
    public int getAdType() {
        // The same value this class passes as the literal 5 in its AdReporter calls.
        return 5;
    }

    @Override
    public String getPlatformName() {
        return "Splash";
    }
}
