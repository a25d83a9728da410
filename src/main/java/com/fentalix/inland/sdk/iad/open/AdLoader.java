/*
 * Drives one ad slot from its configuration to a single delivered ad, while subclasses supply the
 * ad type, model class, platform loading and listener notifications. startLoad resets state and
 * fetches the slot's config, falling back to a locally stored copy for the ad type, and
 * handleConfig then starts the first ad group. requestGroup fires every source in that group at
 * once and arms a timeout. The callback methods onLoaded, onReady and onError store results in
 * readyItems keyed by each source's position, and fillFromCache delivers the lowest-positioned
 * ready one. isLoaded, BlockList and requestIdList are shared across these callbacks so that late
 * or timed-out results are recycled, and a chain of REQUEST, FILL, READY and SHOW stamps in
 * timerMap feeds the latency reports.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtils;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载基类
 *
 * @param <AD_MODEL>      广告位信息实体
 * @param <CLUB_PARAMS>   广告参数实体
 * @param <L>             监听
 * @param <REQUEST_PARAMS>请求加载广告需要的参数
 * @param <R>             加载广告结果
 */
public abstract class AdLoader<
    AD_MODEL extends AdItem,
    CLUB_PARAMS extends IAdClubParams.Base,
    L extends IAdListener.BaseListener,
    REQUEST_PARAMS extends BaseAdParams,
    R extends AdLoadResult<CLUB_PARAMS>> {
    /**
     * adLoader的引用计数
     */
    public int refCount;
    /**
     * 已返回的加载结果，按加载顺位存放
     */
    public SparseArray<R> readyItems = new SparseArray<>();
    /**
     * 监听
     */
    public L listener;
    /**
     * 当前的广告组
     */
    public List<AdGroup> adGroups = new ArrayList<>();
    /**
     * 广告组id，用于上报
     */
    public int mAdGroupId = 0;
    /**
     * 广告位id
     */
    public String mAdPosId;
    /**
     * 当前广告
     */
    public CLUB_PARAMS mClubParams;

    /**
     * Start times keyed by stage prefix + platform + adId, e.g. "FILL" + 3 + "abc" gives
     * "FILL3abc"; each report reads the previous stage's stamp and writes the next one, and reset
     * leaves this map untouched.
     */
    public Map<String, Long> timerMap;

    /**
     * Only a default: requestGroup overwrites it with each group's timeout before arming the
     * timer.
     */
    public long timeoutMillis = 5000;

    /**
     * The pending timeout for the current group, kept so it can be removed once an ad or final
     * error is delivered, on show, or on reset.
     */
    public Runnable timeoutTask;

    /**
     * Stage prefixes for timerMap keys; the stages run REQUEST, FILL, READY, SHOW, with
     * REQUEST_CONFIG used for the config fetch.
     */
    public final String REQUEST_CONFIG = "REQUEST_CONFIG";
    public final String REQUEST = "REQUEST";
    public final String FILL = "FILL";
    public final String READY = "READY";
    public final String SHOW = "SHOW";

    /**
     * 已经加载成功
     */
    public boolean isLoaded = false;

    /**
     * Item ids requested in the current group, in request order; cleared when each group starts
     * and compared against readyItems and BlockList to decide whether every source has answered.
     */
    public final List<String> requestIdList = new ArrayList<>();
    /**
     * Ids of a group whose timeout fired; any later callback for one of them is recycled instead
     * of processed. Only reset clears it.
     */
    public final List<String> BlockList = new ArrayList<>();

    /**
     * Binds to the Looper of the constructing thread, so the loader must be created on a Looper
     * thread and the timeout task runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * retain starts the reference count at 1, so a single release brings it to zero and resets the
     * loader.
     */
    public AdLoader() {
        timerMap = new ConcurrentHashMap<>();
        retain();
    }

    /**
     * 开始加载广告
     */
    public void startLoad(
        Activity activity,
        String adPosId,
        REQUEST_PARAMS requestParams) {
        mAdPosId = adPosId;
        // Cancels the previous timeout, recycles any delivered ad and clears stored results and
        // blocked ids before the new config request, so nothing from an earlier load is delivered
        // for this one.
        reset(activity);
        requestConfig(activity, requestParams);
    }

    /**
     * 获取广告配置表
     *
     * @param activity 页面
     */
    public void requestConfig(
        Activity activity,
        REQUEST_PARAMS requestParams) {
        LogUtils.log(getTypeName() + "-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, mAdPosId);
        recordTime(REQUEST_CONFIG, -1, mAdPosId, System.currentTimeMillis());
        AdServices.getInstance().getCache().requestAdConfig(activity, mAdPosId, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int i, String s, AdConfigResponse adConfigResponse) {
                // The config may come back after the page is gone; the load then ends with an
                // error instead of using the dead Activity.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "activity is finish");
                    }
                    return;
                }
                String typeName = getTypeName();
                LogUtils.log(typeName + "-requestConfig:resultCode=" + i + "-desc=" + s);
                AdReporter.getInstance().reportSlotResult(activity, mAdPosId, i, s);
                reportConfigLatency(activity, mAdPosId);
                // Only a zero result code with a body counts as success; any other outcome falls
                // back to the config stored locally for this ad type.
                if (i == 0 && adConfigResponse != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(adConfigResponse);
                    reportEvent(activity, mAdPosId, json);
                    // 处理广告
                    handleConfig(activity, adConfigResponse, requestParams);
                    return;
                }
                // Returns null after notifying the listener itself when nothing usable is stored,
                // and handleConfig then only reports.
                AdConfigResponse adInnerConfig = loadConfigFromCache(activity, i, s);
                handleConfig(activity, adInnerConfig, requestParams);
            }
        });
    }

    /**
     * 清空数据
     *
     * @param activity 页面
     */
    public void reset(Activity activity) {
        // Cancelled first so a timeout armed by the previous load cannot run against the new one.
        if (null != timeoutTask) {
            handler.removeCallbacks(timeoutTask);
        }
        if (adGroups != null) {
            adGroups.clear();
        }
        BlockList.clear();
        // The ad currently delivered is destroyed through recycle, which also reports it with the
        // reason "reset".
        if (mClubParams != null) {
            recycle(activity, PlatformMapper.toIndex(mClubParams.getPlatform()), mClubParams.getAdId(), "reset");
            mClubParams = null;
        }
        if (readyItems != null) {
            readyItems.clear();
        }
        // requestIdList and timerMap are left as they are; requestIdList is cleared when the next
        // group starts.
        mAdGroupId = 0;
        isLoaded = false;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    public abstract int getAdType();

    /**
     * Maps getAdType to a log label, e.g. 8 gives "RewardVideo"; any type other than 0, 1, 2, 3, 7
     * or 8 becomes "Mediation". loadConfigFromCache branches on the same type values.
     */
    public String getTypeName() {
        if (getAdType() == 0) {
            return "Banner";
        }
        if (2 == getAdType()) {
            return "Native";
        }
        if (3 == getAdType()) {
            return "FullScreenVideo";
        }
        if (1 == getAdType()) {
            return "Interval";
        }
        if (8 == getAdType()) {
            return "RewardVideo";
        }
        if (7 == getAdType()) {
            return "Draw";
        }
        return "Mediation";
    }

    /**
     * Each call must be matched by one release before the loader resets.
     */
    public void retain() {
        ++refCount;
    }

    /**
     * 处理广告配置
     *
     * @param configResponse 广告配置表
     */
    public void handleConfig(
            Activity activity,
            AdConfigResponse configResponse,
            REQUEST_PARAMS requestParams) {
        // A null config returns without calling the listener, since loadConfigFromCache has
        // already reported the error; a group-less config reports an error here.
        if (configResponse == null
            || configResponse.getGroups() == null
            || configResponse.getGroups().isEmpty()) {
            AdReporter.getInstance().reportPlatformResult(activity, mAdPosId, "ad config params is null");
            if (configResponse != null && listener != null) {
                listener.onError(Integer.MIN_VALUE, "ad config params is null");
            }
            return;
        }
        String typeName = getTypeName();
        LogUtils.log(typeName + "-switch=" + configResponse.getUnitSwitch());
        // Only a switch value of exactly 1 enables the slot; 0 or any other value ends the load
        // with "switch is off".
        if (configResponse.getUnitSwitch() != 1) {
            AdReporter.getInstance().reportPlatformResult(activity, mAdPosId, "switch is off");
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "switch is off");
            }
            return;
        }

        // Groups are appended, so the list holds only this config's groups when reset ran first,
        // as startLoad ensures.
        adGroups.addAll(configResponse.getGroups());

        LogUtils.log(typeName + "-groupSize=" + adGroups.size());
        // 加载广告
        if (adGroups.isEmpty()) {
            if (listener != null) {
                AdReporter.getInstance().reportPlatformResult(activity, mAdPosId, "ad config group is empty");
                listener.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
            return;
        }
        AdReporter.getInstance().reportLoadFailure(activity, mAdPosId);
        // Groups are counted from 1 for reporting; onRequestFailed increments this each time it
        // moves to the next group and sets it to 0 when none are left.
        mAdGroupId = 1;
        requestAd(activity, requestParams);
    }

    /**
     * 从已返回的加载结果中选取广告回调
     *
     * @param activity 页面
     */
    public void fillFromCache(Activity activity) {
        // Walks results in ascending position order, because SparseArray keeps keys sorted. For
        // example, with position 0 failed and positions 1 and 2 ready, 0 is skipped, 1 is shown,
        // and 2 is recycled with "has load".
        for (int i = 0; i < readyItems.size(); i++) {
            R readyItem = readyItems.valueAt(i);
            CLUB_PARAMS clubParams = readyItem.getAd();
            int platformIndex = PlatformMapper.toIndex(clubParams.getPlatform());
            if (isLoaded) {
                recycle(activity, platformIndex, clubParams.getAdId(), "has load");
                continue;
            }
            if (!readyItem.isReady()) {
                // An error is only reported when the last stored result has failed and every source
                // has returned or timed out, so one failure does not end the wait while others remain.
                if (i == readyItems.size() - 1
                    && (readyItems.size() >= requestIdList.size() || BlockList.containsAll(requestIdList))) {
                    // Example: three ids requested, failures stored at positions 0 and 2; the size
                    // 2 is below 3, so nothing is reported until position 1 arrives or the timeout
                    // blocks all ids.
                    isLoaded = true;
                    if (null != timeoutTask) {
                        handler.removeCallbacks(timeoutTask);
                    }
                    if (listener != null) {
                        listener.onError(readyItem.getCode(), readyItem.getMessage());
                    }
                }
                continue;
            }
            // 显示广告
            isLoaded = true;
            if (null != timeoutTask) {
                handler.removeCallbacks(timeoutTask);
            }
            reportReady(activity, platformIndex, clubParams.getAdId());
            if (listener != null) {
                showResult(readyItem, listener);
            }
            // Remembered so reset can recycle the delivered ad later.
            mClubParams = clubParams;
        }
    }

    /**
     * adLoader 引用计数-1
     */
    public boolean release(Activity activity) {
        // Returns true only when this call drops the count to zero; the loader is then reset and
        // loses its listener, while a further release takes the count to -1 and returns false.
        if (--refCount == 0) {
            reset(activity);
            this.listener = null;
            return true;
        }
        return false;
    }


    public void notifyReady(@NonNull L l) {
    }

    /**
     * 获取广告位信息实体Class
     *
     * @return Class
     */
    public abstract Class<AD_MODEL> getModelClass();

    /**
     * 加载广告
     *
     * @param activity    页面
     * @param ad          广告位信息实体
     * @param r           广告加载结果实体，参数返回
     * @param loadedIndex 加载顺位
     */
    public abstract void loadPlatformAd(Activity activity, CLUB_PARAMS ad, R r, int loadedIndex);

    /**
     * Called in requestGroup on each new params object after its platform and adId are set and
     * before loadPlatformAd.
     */
    public abstract void applyRequestParams(CLUB_PARAMS ad, REQUEST_PARAMS params);

    public abstract void notifyClick(@NonNull L l);

    public abstract void notifyShow(@NonNull L l);

    public abstract void notifyClosed(@NonNull L l);

    /**
     * Called from fillFromCache for the one result chosen for delivery, and only when a listener
     * is set.
     */
    public abstract void showResult(@NonNull R r, @NonNull L l);

    //------------------------上报逻辑----------------------------------------

    public abstract void reportEvent(Activity activity, String adPosId, String json);

    /**
     * ad 加载完成
     */
    public void reportReady(Activity activity, int platformType, String adId) {
        // Reads the FILL stamp from reportFill and writes READY; elapsed time is whole seconds by
        // integer division, e.g. 2700 ms gives 2. This report, unlike reportShow and reportFill,
        // passes the index through toPlatformCode.
        String key = FILL + platformType + adId;
        if (null != timerMap && timerMap.containsKey(key)) {
            Long startTime = timerMap.get(key);
            if (null != startTime) {
                long readyTime = System.currentTimeMillis();
                recordTime(READY, platformType, adId, readyTime);
                int timeSpeed = (int) ((readyTime - startTime) / 1000);
                int platformCode = PlatformMapper.toPlatformCode(platformType);
                AdReporter.getInstance().reportSlotShow(activity, mAdPosId, platformCode, getAdType(), adId, timeSpeed);
            }
        }
    }

    /**
     * ad 显示
     */
    public void reportShow(Activity activity, int platformType, String adId) {
        // Reads the READY stamp and writes SHOW; nothing is reported if no READY stamp exists for
        // this platform and adId.
        String key = READY + platformType + adId;
        if (null != timerMap && timerMap.containsKey(key)) {
            Long startTime = timerMap.get(key);
            if (null != startTime) {
                long readyTime = System.currentTimeMillis();
                recordTime(SHOW, platformType, adId, readyTime);
                int timeSpeed = (int) ((readyTime - startTime) / 1000);
                AdReporter.getInstance().reportSlotClick(activity, mAdPosId, platformType, getAdType(), adId, timeSpeed);
            }
        }
    }

    /**
     * 回收资源
     */
    public void recycle(Activity activity, int platformIndex, String adId, String msg) {
        // Reports the source with the given reason, then destroys its ad through IAdClubSDK; used
        // for late, timed-out, empty or superseded results and by reset.
        String typeName = getTypeName();
        LogUtils.log(typeName + "-recycle:platform =" + platformIndex);
        AdReporter.getInstance().reportFailure(activity, mAdGroupId, mAdPosId, platformIndex, getAdType(), adId, msg);
        IAdClubSDK.destroy(activity, platformIndex, adId);
    }

    /**
     * ad 加载成功
     */
    public void reportFill(Activity activity, int platformType, String adId) {
        // Reads the REQUEST stamp written in requestGroup and writes FILL, which starts the chain
        // that reportReady and reportShow continue.
        String key = REQUEST + platformType + adId;
        if (null != timerMap && timerMap.containsKey(key)) {
            Long startTime = timerMap.get(key);
            if (null != startTime) {
                long fillTime = System.currentTimeMillis();
                recordTime(FILL, platformType, adId, fillTime);
                int timeSpeed = (int) ((fillTime - startTime) / 1000);
                AdReporter.getInstance().reportSlotLoad(activity, mAdPosId, platformType, getAdType(), adId, timeSpeed);
            }
        }
    }

    /**
     * 请求广告
     */
    public void requestAd(Activity activity, REQUEST_PARAMS requestParams) {
        // Always loads the head of adGroups, and onRequestFailed removes the head before calling
        // again. The list is non-empty here because handleConfig checks it and onRequestFailed
        // only removes when more than one group remains.
        AdGroup adGroup = adGroups.get(0);
        String typeName = getTypeName();
        LogUtils.log(typeName + "-requestAd");
        requestGroup(activity, adGroup, requestParams);
    }

    /**
     * 广告加载出错
     *
     * @param activity 页面
     * @param code     错误码
     * @param message  错误信息
     */
    private void onRequestFailed(
            Activity activity,
            REQUEST_PARAMS params,
            int code,
            String message) {
        // Example: with groups [A, B], a failure in A removes A, raises mAdGroupId from 1 to 2 and
        // requests B; when only B is left, the listener gets this code and message.
        if (adGroups.size() > 1) {
            adGroups.remove(0);
            ++mAdGroupId;
            // 再次加载
            requestAd(activity, params);
        } else {
            // 没有更多广告组，回调失败
            mAdGroupId = 0;
            if (listener != null) {
                listener.onError(code, message);
            }
        }
    }

    private boolean isBlocked(String adId) {
        return BlockList.contains(adId);
    }

    /**
     * 根据广告组中各个广告位启动广告加载
     *
     * @param activity      页面
     * @param adGroup       广告组信息
     * @param requestParams 参数
     */
    private void requestGroup(Activity activity, AdGroup adGroup, REQUEST_PARAMS requestParams) {
        // The next group receives the same null params and fails the same way, so every remaining
        // group is consumed and the listener finally gets "Params is invalid".
        if (requestParams == null) {
            onRequestFailed(activity, requestParams, Integer.MIN_VALUE, "Params is invalid");
            return;
        }
        List<AdSourceConfig> ads = adGroup.getAds();
        timeoutMillis = adGroup.getTimeout();
        // 没有配置广告，
        // 继续下一组
        if (ads == null || ads.isEmpty()) {
            onRequestFailed(activity, requestParams, Integer.MIN_VALUE, "ads is empty");
            return;
        }
        // After the timeout, pending ids are blocked and whatever has returned is used; the task
        // is cancelled once an ad or final error is delivered, or on a show callback.
        handler.postDelayed(timeoutTask = () -> {
            requestOrUseCache(activity, requestParams);
        }, timeoutMillis);
        requestIdList.clear();
        // The loop index i, not a compacted counter, is the result's position, so skipped null or
        // unparsable sources leave gaps. Because tryShowFirst needs position 0, a missing first
        // source means results surface only when the timeout fires.
        for (int i = 0; i < ads.size(); i++) {
            AdSourceConfig adSource = ads.get(i);
            if (adSource == null) {
                continue;
            }
            // 获取当前的广告
            final AD_MODEL adItem = fetchAdItem(adSource);
            if (adItem == null) {
                continue;
            }
            // Only ids that reach this point count in fillFromCache's check for whether every
            // source has answered.
            requestIdList.add(adItem.getItemId());
            adItem.setIndex(adSource.getPlatform());
            CLUB_PARAMS clubParams = createParams();
            // The platform code from config becomes a platform index for the params; an unmapped
            // code becomes -1.
            int platformType = PlatformMapper.toIndex(adItem.getIndex());
            clubParams.setPlatform(platformType);
            clubParams.setAdId(adItem.getItemId());
            applyRequestParams(clubParams, requestParams);
            String typeName = getTypeName();
            LogUtils.log(typeName + "-request:platform =" + adItem.getIndex());
            AdReporter.getInstance().reportLoadError(activity, mAdGroupId, mAdPosId, adItem.getIndex(), getAdType(), adItem.getItemId());
            // 创建一个广告加载结果实体
            R result = createResult();
            // 将参数中的广告位信息带入进去
            result.setAd(clubParams);
            recordTime(REQUEST, adItem.getIndex(), clubParams.getAdId(), System.currentTimeMillis());
            // 加载广告
            loadPlatformAd(activity, clubParams, result, i);
        }
    }

    public abstract R createResult();

    public abstract CLUB_PARAMS createParams();

    /**
     * Converts the source's params to the model class by a Gson round trip through JSON; any
     * failure is printed and yields null, and requestGroup then skips the source.
     */
    private AD_MODEL fetchAdItem(AdSourceConfig adSource) {
        AD_MODEL adItem = null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(adSource.getParams());
            adItem = gson.fromJson(json, getModelClass());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return adItem;
    }

    /**
     * 成功
     *
     * @param r        结果
     * @param platform 平台
     */
    public void onReady(Activity activity, R r, CLUB_PARAMS clubParams, int platform, int index) {
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onReady:platform =" + platform);
        AdReporter.getInstance().reportReady(activity, mAdGroupId, mAdPosId, platform, getAdType(), clubParams.getAdId());
        reportReady(activity, clubParams.getPlatform(), clubParams.getAdId());
        // Reports still go out for late results, but once an ad has been delivered the result is
        // neither stored nor shown.
        if (isLoaded) {
            return;
        }
        r.setReady(true);
        // append falls back to a sorted insert when keys arrive out of order, so positions stay
        // ordered for fillFromCache.
        readyItems.append(index, r);
        tryShowFirst(activity);
    }

    /**
     * 关闭
     *
     * @param platform 平台
     */
    public void onClosed(int platform) {
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onClosed:platform =" + platform);
        if (listener != null) {
            notifyClosed(listener);
        }
    }

    /**
     * 点击
     *
     * @param platform 平台
     */
    public void onClick(Activity activity, int platform, CLUB_PARAMS clubParams) {
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onClick:platform =" + platform);
        AdReporter.getInstance().reportAdEvent(activity, mAdGroupId, mAdPosId, platform, getAdType(), clubParams.getAdId());
        if (listener != null) {
            notifyClick(listener);
        }
    }

    /**
     * 出错
     *
     * @param platform 平台
     */
    public void onError(Activity activity, R r, int platform, CLUB_PARAMS clubParams, int index, int code, String msg) {
        // A source that answers after the timeout blocked it is only recycled and logged, with no
        // error report and no stored result.
        if (isBlocked(clubParams.getAdId())) {
            recycle(activity, platform, clubParams.getAdId(), "timeout");
            String typeName = getTypeName();
            LogUtils.log(typeName + "-超时onError:platform =" + platform + "-msg=" + msg);
            return;
        }
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onError:platform =" + platform + "-msg=" + msg);
        AdReporter.getInstance().reportError(activity, mAdGroupId, mAdPosId, platform, getAdType(), clubParams.getAdId(), code, msg);
        reportRequestLatency(activity, platform, clubParams.getAdId());
        if (isLoaded) {
            return;
        }
        // Failures are stored too, so fillFromCache can tell when every source has answered and
        // pass on the last failure's code and message.
        r.setReady(false);
        r.setCode(code);
        r.setMessage(msg);
        readyItems.append(index, r);
        tryShowFirst(activity);
    }

    public void onAdShow(Activity activity, CLUB_PARAMS clubParams, int platform) {
        if (isBlocked(clubParams.getAdId())) {
            recycle(activity, platform, clubParams.getAdId(), "timeout");
            String typeName = getTypeName();
            LogUtils.log(typeName + "-超时onAdShow:platform =" + platform);
            return;
        }
        // Once an ad is shown, the group's timeout no longer runs.
        if (null != timeoutTask) {
            handler.removeCallbacks(timeoutTask);
        }
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onAdShow:platform =" + platform);
        AdReporter.getInstance().reportShow(activity, mAdGroupId, mAdPosId, platform, getAdType(), clubParams.getAdId());
        reportShow(activity, platform, clubParams.getAdId());
        if (listener != null) {
            notifyShow(listener);
        }
    }

    /**
     * 加载成功
     *
     * @param adResult 结果
     * @param platform 平台
     */
    public void onLoaded(Activity activity, R adResult, int platform, CLUB_PARAMS current, int index, LoadCallback<R> callback) {
        if (isBlocked(current.getAdId())) {
            recycle(activity, platform, current.getAdId(), "timeout");
            String typeName = getTypeName();
            LogUtils.log(typeName + "-超时onLoad:platform =" + platform);
            return;
        }
        // The timeout is cancelled here only if an ad was already delivered; otherwise it stays
        // armed.
        if (null != timeoutTask && isLoaded) {
            handler.removeCallbacks(timeoutTask);
        }
        // A load with no usable view is destroyed and counts as an error for this source only.
        if (callback.isEmpty2()) {
            recycle(activity, platform, current.getAdId(), "View is empty");
            onError(activity, adResult, platform, current, index, Integer.MIN_VALUE, "View is empty");
            return;
        }
        String typeName = getTypeName();
        LogUtils.log(typeName + "-onLoaded:platform =" + platform);
        AdReporter.getInstance().reportLoaded(activity, mAdGroupId, mAdPosId, platform, getAdType(), current.getAdId());
        reportFill(activity, platform, current.getAdId());
        // A load that succeeds after another ad was delivered is reported as filled and then
        // destroyed with the reason "timeout".
        if (isLoaded) {
            recycle(activity, platform, current.getAdId(), "timeout");
            return;
        }
        adResult.setReady(true);
        // The callback receives the result before it is stored and possibly shown by tryShowFirst.
        callback.deliver(adResult);
        readyItems.append(index, adResult);
        tryShowFirst(activity);
    }

    /**
     * Runs when the group timeout fires. It blocks every id requested in the group so later
     * callbacks are recycled, then delivers from stored results, or moves to the next group if
     * nothing came back.
     */
    private void requestOrUseCache(Activity activity, REQUEST_PARAMS requestParams) {
        // request advertising is timeout
        BlockList.addAll(requestIdList);
        if (readyItems.size() > 0) {
            fillFromCache(activity);
        } else {
            onRequestFailed(activity, requestParams, Integer.MIN_VALUE, "ads group is timeout");
        }
    }

    public void tryShowFirst(Activity activity) {
        // In the shown callers a result was just appended, so readyItems is non-empty. Delivery
        // waits for position 0: results at positions 1 and 2 do nothing until position 0 arrives
        // or the timeout fires.
        int index = readyItems.keyAt(0);
        if (index != 0) {
            return;
        }
        fillFromCache(activity);
    }

    public AdConfigResponse loadConfigFromCache(Context context, int errCode, String desc) {
        String insideAds;
        AdConfigStore localStorage = SdkRegistry.getInstance().getLocalStorage();
        // Picks the stored config using the same type values as getTypeName; any other type counts
        // as nothing stored.
        if (getAdType() == 0) {
            insideAds = localStorage.getBanner(mAdPosId);
        } else if (2 == getAdType()) {
            insideAds = localStorage.getNative(mAdPosId);
        } else if (3 == getAdType()) {
            insideAds = localStorage.getFullScreenVideo(mAdPosId);
        } else if (1 == getAdType()) {
            insideAds = localStorage.getInterval(mAdPosId);
        } else if (8 == getAdType()) {
            insideAds = localStorage.getRewardVideo(mAdPosId);
        } else if (7 == getAdType()) {
            insideAds = localStorage.getDraw(mAdPosId);
        } else {
            insideAds = "";
        }
        // With nothing stored, the listener gets the original request's code and description and
        // null is returned, so handleConfig only reports.
        if (TextUtils.isEmpty(insideAds)) {
            if (listener != null) {
                listener.onError(errCode, desc);
            }
            return null;
        }
        Gson gson = new Gson();
        AdConfigResponse configResponse = gson.fromJson(insideAds, AdConfigResponse.class);
        if (configResponse == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "insideAds is null");
            }
            return null;
        }
        return configResponse;
    }

    /**
     * Passed to onLoaded: when isEmpty2 returns true the load becomes a failed "View is empty"
     * result, and otherwise deliver receives the result.
     */
    public static abstract class LoadCallback<RR> {
        public abstract boolean isEmpty2();

        public abstract void deliver(RR adResult);
    }

    /**
     * Builds the key as type + platform + adId and stores the clock reading taken at the call,
     * overwriting any earlier stamp for the same key.
     */
    public void recordTime(
        @NonNull String type,
        @NonNull int platform,
        @NonNull String adId,
        long time) {
        if (timerMap == null) {
            return;
        }
        timerMap.put(type + platform + adId, System.currentTimeMillis());
    }

    /**
     * Looks for a start stamp under REQUEST_CONFIG + adPosId and reports elapsed whole seconds;
     * nothing is sent if no stamp exists under that key.
     */
    public void reportConfigLatency(Activity activity, String adPosId) {
        String key = REQUEST_CONFIG + adPosId;
        if (null != timerMap && timerMap.containsKey(key)) {
            Long startTime = timerMap.get(key);
            if (null != startTime) {
                long endTime = System.currentTimeMillis();
                int timeSpeed = (int) ((endTime - startTime) / 1000);
                AdReporter.getInstance().reportSlotCount(activity, adPosId, getAdType(), timeSpeed);
            }
        }
    }

    /**
     * 上报请求耗时
     *
     * @param platform 平台
     * @param adId     adId
     */
    public void reportRequestLatency(Activity activity, int platform, String adId) {
        // Used on errors: reads the REQUEST stamp and reports, in whole seconds, how long the
        // failed request took, without writing a new stamp.
        String key = REQUEST + platform + adId;
        if (null != timerMap && timerMap.containsKey(key)) {
            Long startTime = timerMap.get(key);
            if (null != startTime) {
                long readyTime = System.currentTimeMillis();
                int timeSpeed = (int) ((readyTime - startTime) / 1000);
                AdReporter.getInstance().reportSlotTiming(activity, mAdPosId, platform, getAdType(), adId, timeSpeed);
            }
        }
    }
}
