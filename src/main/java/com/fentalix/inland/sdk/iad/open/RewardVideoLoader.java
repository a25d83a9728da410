/*
 * Loads a rewarded video by requesting every source of the current ad group through IAdClubSDK and
 * keeping the first successful result in configured source order. Each SDK callback stores that
 * source's result in callbackResults by index and calls handleCallback. handleCallback passes
 * contiguous results to dispatchResults, which chooses the ad, cancels the timeout and notifies
 * the loader listener. The loader listener either retries with the next group after removing the
 * failed one, or forwards the outcome to the app's RewardVideoListener. showAd and isAdLoaded find
 * an ad only after a load has chosen one, and reset returns the load state to its starting values.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtils;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class RewardVideoLoader extends AdController {

    /**
     * Set once a source has been chosen. Any later successful source is then destroyed instead of
     * being reported.
     */
    public boolean loaded = false;
    /**
     * Overwritten by group.getTimeout() on each load, so the 5000 value applies only before the
     * first load. handleCallback compares the milliseconds elapsed since requestStartTime against
     * it.
     */
    public long timeoutMillis = 5000L;
    public long requestStartTime = 0L;
    /**
     * The ad chosen by dispatchResults. showAd, isAdLoaded and reset act on it, and it stays null
     * until a source loads successfully.
     */
    public IAdClubParams.RewardedVideo rewardedVideoParams;
    /**
     * Results keyed by source index in group order. A key appears only once that source has
     * answered or the timeout path has filled it in.
     */
    public SparseArray<RewardedVideoResult> callbackResults = new SparseArray<>();

    @Override
    public int getAdType() {
        // Matches the literal 8 passed to the AdReporter calls in this class.
        return 8;
    }

    @Override
    public String getPlatformName() {
        return "RewardVideo";
    }

    @Override
    public void requestAd(Activity activity, BaseAdParams adParams) {
        // Always uses the group at position 0. The loader listener removes a failed group before
        // calling this again, which is how later groups are reached. timedOut is cleared so the
        // SDK callbacks of the new round are not discarded.
        timedOut = false;
        AdGroup group = adGroups.get(0);
        LogUtils.log("RewardVideo-requestAd");
        loadAds(activity, group, adParams, createLoaderListener(activity, adParams));
    }

    public void showAd(Activity activity) {
        // Without a chosen ad, the app listener gets error code Integer.MIN_VALUE (the code this
        // class uses for its own failures) and nothing is shown.
        if (rewardedVideoParams == null) {
            if (getRewardListener() != null) {
                getRewardListener().onError(Integer.MIN_VALUE, "rewardVideo is null");
            }
            return;
        }
        IAdClubSDK.showRewardedVideo(activity, rewardedVideoParams);
    }

    public boolean isAdLoaded(Activity activity) {
        if (rewardedVideoParams == null) {
            return false;
        }
        return IAdClubSDK.isRewardedVideoLoaded(activity, rewardedVideoParams);
    }

    @Override
    public void reset(Activity activity) {
        if (adGroups != null) adGroups.clear();
        // The stored ad is passed to destroyAd with the reason "reset" before the reference is
        // dropped. groupIndex then returns to 1, the value the group fallback counts up from.
        if (rewardedVideoParams != null) {
            destroyAd(activity, PlatformMapper.toPlatformCode(rewardedVideoParams.getPlatform()),
                    rewardedVideoParams.getAdId(), "reset");
            rewardedVideoParams = null;
        }
        if (callbackResults != null) callbackResults.clear();
        groupIndex = 1;
        timedOut = false;
        loaded = false;
        requestStartTime = 0L;
        cancelTimeout();
    }

    /**
     * 汇总各平台的加载结果，在超时或首个结果返回时分发
     */
    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener listener) {
        // When called from this class's SDK callbacks, listener is the loader listener from
        // createLoaderListener. In the non-timeout path, results are dispatched only once index 0
        // has answered: SparseArray keys stay sorted, so keyAt(0) is the smallest stored index.
        // For example, with three sources, an early success at index 1 waits until index 0
        // reports.
        IAdListener.RewardVideoListener rewardListener = (IAdListener.RewardVideoListener) listener;
        // The timeout keeps running until dispatchResults hands out an ad or the group's error.

        if (System.currentTimeMillis() - requestStartTime > timeoutMillis) {
            // 超时：补齐未响应的加载失败结果
            LogUtils.log(getPlatformName() + "-callback:timeout");
            // indexOfKey(i) equals i only when keys 0 through i are all present, so after this
            // loop every index below expectedCount has an entry. For example, with expectedCount 3
            // and only key 1 stored, keys 0 and 2 are added as timeout failures.
            for (int i = 0; i < expectedCount; i++) {
                if (callbackResults.indexOfKey(i) != i) {
                    // No ad is attached to these fillers. Their code and message become the
                    // reported error if a filler sits at the last index.
                    AdLoadResult<IAdClubParams.RewardedVideo> result = new RewardedVideoResult();
                    result.setReady(false);
                    result.setCode(Integer.MIN_VALUE);
                    result.setMessage("timeout");
                    ((SparseArray) callbackResults).append(i, result);
                }
            }
            dispatchResults(activity, rewardListener);
        } else {
            // 非超时：首个结果已返回时才分发，否则跳过
            if (callbackResults.keyAt(0) != 0) return;
            LogUtils.log(getPlatformName() + "-callback:normal");
            dispatchResults(activity, rewardListener);
        }
    }

    /**
     * 按索引顺序检查结果，选中第一个加载成功的广告；最后一个结果仍失败时回调错误
     */
    private void dispatchResults(Activity activity, IAdListener.RewardVideoListener rewardListener) {
        LogUtils.log(getPlatformName() + "-callback:" + callbackResults.toString());
        // Walks entries only while keys run 0, 1, 2 and so on without a gap. A higher index
        // therefore never wins while a lower one is still pending.
        for (int i = 0; i < callbackResults.size(); i++) {
            if (callbackResults.keyAt(i) == i) {
                AdLoadResult<IAdClubParams.RewardedVideo> result = callbackResults.valueAt(i);
                IAdClubParams.RewardedVideo params = result.getAd();
                // An entry without an ad ends the load only when it sits at the last index,
                // expectedCount - 1. Earlier ones are skipped so that a later success can still be
                // chosen.
                if (params == null) {
                    if (i == expectedCount - 1) {
                        cancelTimeout();
                        if (rewardListener != null) {
                            rewardListener.onError(result.getCode(), result.getMessage());
                        }
                        return;
                    }
                    continue;
                }
                int platformIndex = PlatformMapper.toPlatformCode(params.getPlatform());
                // Once an ad has been chosen, any further ready entry is destroyed with the reason
                // "has load" rather than replacing it.
                if (loaded) {
                    destroyAd(activity, platformIndex, params.getAdId(), "has load");
                } else if (result.isReady()) {
                    // Clearing the results makes size() 0, which ends this loop. Zeroing
                    // expectedCount makes a later timeout-filling loop add nothing.
                    loaded = true;
                    cancelTimeout();
                    callbackResults.clear();
                    expectedCount = 0;
                    rewardedVideoParams = params;
                    if (rewardListener != null) rewardListener.onLoaded();
                } else if (i == expectedCount - 1 && rewardListener != null) {
                    cancelTimeout();
                    rewardListener.onError(result.getCode(), result.getMessage());
                }
            } else {
                // A gap was reached: stop and wait for the missing index to answer or for the
                // timeout path to fill it.
                return;
            }
        }
    }

    private void loadAds(Activity activity, AdGroup group, BaseAdParams adParams,
                         IAdListener.RewardVideoListener listener) {
        // The caller's params must be an AdErrorInfo. Its code is mapped by PlatformMapper.toType
        // into the video orientation, and its message becomes the extra for every source in the
        // group.
        AdErrorInfo rewardVideoParams = toRewardParams(adParams);
        if (rewardVideoParams == null) {
            if (listener != null) listener.onError(Integer.MIN_VALUE, "rewardVideoParams is invalid");
            return;
        }
        List<AdSourceConfig> ads = group.getAds();
        timeoutMillis = group.getTimeout();
        if (ads == null || ads.isEmpty()) {
            if (listener != null) listener.onError(Integer.MIN_VALUE, "ads is empty");
            return;
        }
        // Start time and expectedCount are set before any load begins. expectedCount counts every
        // configured slot, including null entries and slots skipped below, so a skipped slot
        // leaves a gap that only the timeout path fills.
        requestStartTime = System.currentTimeMillis();
        expectedCount = ads.size();
        scheduleTimeout(activity, listener, timeoutMillis);

        for (int i = 0; i < ads.size(); i++) {
            AdSourceConfig item = ads.get(i);
            if (item == null) continue;
            AdItem defaultParams = null;
            try {
                // params is an untyped map, so it is turned back into JSON and parsed as
                // DefaultAdInfo to get typed fields. A parse failure only prints the stack trace,
                // and the source is then skipped.
                String json = new Gson().toJson(item.getParams());
                defaultParams = new Gson().fromJson(json, DefaultAdInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (defaultParams == null) continue;
            // The source's platform is stored as the item's index and then mapped by
            // PlatformMapper.toIndex into the SDK's platform value.
            defaultParams.setIndex(item.getPlatform());

            IAdClubParams.RewardedVideo params = IAdClubParams.RewardedVideo.getInstance();
            params.setPlatform(PlatformMapper.toIndex(defaultParams.getIndex()));
            params.setOrientation(PlatformMapper.toType(rewardVideoParams.getCode()));
            params.setExtra(rewardVideoParams.getMessage());
            params.setAdId(defaultParams.getItemId());

            logEvent("request", defaultParams.getIndex(), defaultParams.getItemId(), "");
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition,
                    defaultParams.getIndex(), 8, defaultParams.getItemId());

            // The result is created with the request params attached, and the listener for index i
            // completes this same instance. A recorded result therefore carries the ad it belongs
            // to.
            RewardedVideoResult result = new RewardedVideoResult();
            result.setAd(params);
            recordTimestamp("REQUEST", defaultParams.getIndex(), params.getAdId(), System.currentTimeMillis());
            IAdClubSDK.loadRewardedVideo(activity, params, createSdkListener(activity, i, result, listener));
        }
    }

    private IAdClubListener.RewardVideoListener createSdkListener(Activity activity, int index, RewardedVideoResult result,
                                                                 IAdListener.RewardVideoListener outerListener) {
        IAdClubParams.RewardedVideo rewardParams = result.getAd();
        // platformIndex is computed once from the request params and reused by every callback for
        // logging, reporting and destroyAd.
        int platformIndex = PlatformMapper.toPlatformCode(rewardParams.getPlatform());

        return new IAdClubListener.RewardVideoListener() {
            @Override
            public void onLoaded() {
                logEvent("onLoaded", platformIndex, rewardParams.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platformIndex, 8, rewardParams.getAdId());
                reportFill(activity, platformIndex, rewardParams.getAdId());
                // A load that arrives after another source won, or after timedOut was set, is
                // destroyed and never recorded, so it cannot change the outcome.
                if (loaded || timedOut) {
                    destroyAd(activity, platformIndex, rewardParams.getAdId(), "has load");
                } else {
                    RewardedVideoResult rewardResult = result;
                    rewardResult.setReady(true);
                    callbackResults.append(index, rewardResult);
                    RewardVideoLoader.this.handleCallback(activity, outerListener);
                }
            }

            @Override
            public void onError(int code, String message) {
                logEvent("onError", platformIndex, rewardParams.getAdId(), "msg=" + message);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platformIndex, 8, rewardParams.getAdId(), code, message);
                RewardVideoLoader.this.reportRequest(activity, platformIndex, rewardParams.getAdId());
                // Late errors are still logged and reported, but they are recorded only while the
                // load is undecided.
                if (loaded || timedOut) return;
                RewardedVideoResult rewardResult = result;
                rewardResult.setReady(false);
                rewardResult.setCode(code);
                rewardResult.setMessage(message);
                callbackResults.append(index, rewardResult);
                RewardVideoLoader.this.handleCallback(activity, outerListener);
            }

            @Override
            public void onClick() {
                LogUtils.log("RewardVideo-onClick:platform =" + platformIndex);
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platformIndex, 8, rewardParams.getAdId());
                if (outerListener != null) outerListener.onClick();
            }

            @Override
            public void onShow() {
                logEvent("onShow", platformIndex, rewardParams.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platformIndex, 8, rewardParams.getAdId());
                RewardVideoLoader.this.reportShow(activity, platformIndex, rewardParams.getAdId());
                if (outerListener != null) outerListener.onShow();
            }

            @Override
            public void onClosed() {
                // Close, reward, completion, skip and playback-error events are logged and passed
                // straight to the loader listener without touching callbackResults.
                logEvent("onClosed", platformIndex, rewardParams.getAdId(), "");
                if (outerListener != null) outerListener.onClosed();
            }

            @Override
            public void onRewarded(boolean completed, String message) {
                logEvent("onRewarded", platformIndex, rewardParams.getAdId(), "");
                if (outerListener != null) outerListener.onRewarded(completed, message);
            }

            @Override
            public void onCompleted() {
                logEvent("onCompleted", platformIndex, rewardParams.getAdId(), "");
                if (outerListener != null) outerListener.onCompleted();
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platformIndex, rewardParams.getAdId(), "");
                if (outerListener != null) outerListener.onAdSkip();
            }

            @Override
            public void onPlaybackError(int code, String message) {
                logEvent("onPlaybackError", platformIndex, rewardParams.getAdId(), "msg=" + message);
                if (outerListener != null) outerListener.onPlaybackError(code, message);
            }
        };
    }

    private IAdListener.RewardVideoListener createLoaderListener(Activity activity, BaseAdParams adParams) {
        return new IAdListener.RewardVideoListener() {
            @Override
            public void onLoaded() {
                // loading is cleared only on final outcomes: success here, the last group's error,
                // or a playback error.
                loading = false;
                if (getRewardListener() != null) getRewardListener().onLoaded();
            }

            @Override
            public void onError(int code, String message) {
                // 当前分组失败时切换到下一分组重新请求
                if (adGroups.size() > 1) {
                    // Removing the failed group makes the next one position 0 for requestAd. For
                    // example, with three groups, two failures move groupIndex from 1 to 3, and
                    // the third failure reaches the app listener. Clearing results keeps entries
                    // from the old round from being read as the new group's indexes.
                    adGroups.remove(0);
                    groupIndex++;
                    callbackResults.clear();
                    requestAd(activity, adParams);
                } else {
                    loading = false;
                    if (getRewardListener() != null) getRewardListener().onError(code, message);
                }
            }

            @Override
            public void onClick() {
                if (getRewardListener() != null) getRewardListener().onClick();
            }

            @Override
            public void onShow() {
                if (getRewardListener() != null) getRewardListener().onShow();
            }

            @Override
            public void onClosed() {
                if (getRewardListener() != null) getRewardListener().onClosed();
            }

            @Override
            public void onRewarded(boolean completed, String message) {
                if (getRewardListener() != null)
                    getRewardListener().onRewarded(completed, message);
            }

            @Override
            public void onCompleted() {
                if (getRewardListener() != null)
                    getRewardListener().onCompleted();
            }

            @Override
            public void onAdSkip() {
                if (getRewardListener() != null)
                    getRewardListener().onAdSkip();
            }

            @Override
            public void onPlaybackError(int code, String message) {
                loading = false;
                if (getRewardListener() != null) getRewardListener().onPlaybackError(code, message);
            }
        };
    }

    private AdErrorInfo toRewardParams(BaseAdParams adParams) {
        // Returns null for null or any other BaseAdParams type, which loadAds reports as
        // "rewardVideoParams is invalid".
        if (adParams != null && adParams instanceof AdErrorInfo) {
            return (AdErrorInfo) adParams;
        }
        return null;
    }

    private IAdListener.RewardVideoListener getRewardListener() {
        // Only a registered RewardVideoListener receives events. With any other listener type,
        // every forward to the app in this class does nothing.
        if (listener != null && listener instanceof IAdListener.RewardVideoListener) {
            return (IAdListener.RewardVideoListener) listener;
        }
        return null;
    }

    @Override
    public String getCachedConfig(Context context) {
        // Stored config is read by ad position, while setAdInfo writes under whatever key the
        // caller supplies.
        return SdkRegistry.getInstance().getLocalStorage().readConfig(adPosition);
    }

    @Override
    public void setAdInfo(Activity activity, String key, String value) {
        SdkRegistry.getInstance().getLocalStorage().writeConfig(key, value);
    }

}
