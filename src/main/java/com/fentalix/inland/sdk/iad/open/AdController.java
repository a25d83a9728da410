/*
 * Loads ads for one ad position through a fixed sequence of steps. start resets the subclass state
 * and, unless a load is already running, calls requestConfig. requestConfig fetches the position's
 * config, or falls back to the cached copy from getCachedConfig, then hands it to handleConfig.
 * handleConfig checks the switch and the groups, then calls the subclass's requestAd. While ads
 * load, timing keys of the form step + platform + adId are stored in timestamps, and each reportX
 * method measures the seconds since the previous step's key. refCount, scheduleTimeout and
 * cancelTimeout control the controller's lifetime and the single pending timeout.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtils;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告处理器
 */
public abstract class AdController {
    /**
     * 1-based number of the group now being requested. handleConfig sets it back to 1, and it is
     * passed to every per-source report.
     */
    public int groupIndex = 1;
    /**
     * Starts at 1 because the constructor calls acquire. release tears the controller down only
     * when the count falls to exactly 0.
     */
    public int refCount = 0;
    /**
     * Number of sources in the current round. The subclass sets it and uses it to spot the last
     * position and to fill in timeout results.
     */
    public int expectedCount = 0;
    /**
     * True from requestConfig until a config failure or the subclass clears it. While it is set,
     * start returns without starting another request.
     */
    public boolean loading = false;
    /**
     * Set by the timeout task before it calls handleCallback, so late source callbacks can tell
     * the round has already ended.
     */
    public boolean timedOut = false;
    /**
     * handleConfig appends to this list, so reset must clear it before each start or groups would
     * pile up.
     */
    public List<AdGroup> adGroups = new ArrayList<>();
    public String adPosition;
    public IAdListener.BaseListener listener;
    public Runnable timeoutTask;
    /**
     * Bound to the main looper, so the timeout task always runs on the main thread.
     */
    public Handler mainHandler;
    /**
     * 时间戳
     */
    public Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * acquire runs first so a fresh controller holds one reference.
     */
    public AdController() {
        acquire();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setListener(IAdListener.BaseListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity, String position, BaseAdParams params) {
        adPosition = position;

        // 重置数据
        reset(activity);

        // 是否处于加载状态
        if (loading){
            // reset has already run at this point, so a repeated start during a load still clears
            // the subclass state before it is ignored.
            return;
        }

        // 开始请求配置信息
        requestConfig(activity, params);
    }

    /**
     * 请求配置信息
     *
     * @param activity 活动
     * @param params   参数
     */
    public  void requestConfig(Activity activity, BaseAdParams params) {
        loading = true;

        LogUtils.debug(getPlatformName() + "-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, adPosition);

        // Stored under the key "REQUEST_CONFIG" + "-1" + position. reportRequestConfig later reads
        // this key to measure how long the config request took.
        recordTimestamp(requestConfigStep, -1, adPosition, System.currentTimeMillis());

        // 请求广告配置，失败时回退到本地缓存的配置
        AdServices.getInstance().getCache().loadConfig(activity, adPosition, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int resultCode, String resultDesc, AdConfigResponse cfg) {
                // The config callback can arrive after the activity is gone. In that case loading
                // is cleared and the listener gets an error instead of a load being started.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;

                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "activity is finish");
                    }

                    return;
                }

                LogUtils.debug(getPlatformName() + "-requestConfig"
                        + ":resultCode=" + resultCode + "-desc=" + resultDesc);
                AdReporter.getInstance().reportSlotResult(activity, adPosition,
                        resultCode, resultDesc);

                reportRequestConfig(activity, adPosition);

                // A failed or empty response falls back to the config cached earlier.
                // parseCachedAds has already told the listener about any failure, so only the
                // loading flag needs clearing here.
                if (resultCode != 0 || cfg == null) {
                    // If the cache is empty parseCachedAds reports the error and the request ends.
                    cfg = parseCachedAds(activity, resultCode, resultDesc);
                    if (cfg == null) { loading = false; return; }
                } else {
                    // A good config is serialised back to JSON and given to setAdInfo. In BannerAd
                    // this stores it where getCachedConfig later reads it as the fallback.
                    Gson gson = new Gson();
                    String json = gson.toJson(cfg);
                    setAdInfo(activity, adPosition, json);
                }

                handleConfig(activity, cfg, params);
            }
        });
    }

    /**
     * 加载
     *
     * @param activity  活动
     * @param params    参数
     */
    public abstract void requestAd(Activity activity, BaseAdParams params);

    /**
     * 设置广告信息
     *
     * @param activity  活动
     * @param adPos     广告位
     * @param json      json
     */
    public abstract void setAdInfo(Activity activity, String adPos, String json);

    /**
     * 重置状态
     *
     * @param activity 活动
     */
    public abstract void reset(Activity activity);

    public void reportLoaded(Context context, int index, String adId) {
        reportFill(context, index, adId);
    }

    public void reportFill(Context context, int index, String adId) {
        // The key matches the one recordTimestamp wrote for the REQUEST step, for example
        // "REQUEST" + 3 + "abc" gives "REQUEST3abc". If that key is missing, nothing is recorded
        // or reported.
        String key = requestStep + index + adId;
        if (timestamps != null && timestamps.containsKey(key)) {
            long requestTime = timestamps.get(key);
            long fillTime = System.currentTimeMillis();
            recordTimestamp(fillStep, index, adId, fillTime);

            // Whole seconds, truncated: 2 500 ms of elapsed time reports as 2.
            int duration = (int) ((fillTime - requestTime) / 1000);
            AdReporter.getInstance().reportSlotLoad(context, adPosition, index,
                    getAdType(), adId, duration);
        }
    }

    /**
     * handleConfig
     *
     * @param activity 活动
     * @param config   配置
     * @param params   参数
     */
    public void handleConfig(Activity activity, AdConfigResponse config, BaseAdParams params) {
        // A missing config or empty group list ends the load with an error before the switch is
        // checked.
        if (config == null || config.getGroups() == null || config.getGroups().isEmpty()) {
            loading = false;
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ad config params is null");
            }

            AdReporter.getInstance().reportPlatformResult(activity, adPosition, "ad config params is null");

            return;
        }

        LogUtils.debug(getPlatformName() + "-switch=" + config.getUnitSwitch());

        // Only a switch value of exactly 1 lets loading go on. Any other value ends it with
        // "switch is off".
        if (config.getUnitSwitch() != 1) {
            loading = false;

            AdReporter.getInstance().reportPlatformResult(activity, adPosition, "switch is off");

            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "switch is off");
            }

            return;
        }

        adGroups.addAll(config.getGroups());
        LogUtils.debug(getPlatformName() + "-groupSize=" + adGroups.size());

        if (adGroups.isEmpty()) {
            loading = false;

            if (listener != null) {
                AdReporter.getInstance().reportPlatformResult(activity, adPosition, "ad config group is empty");
                listener.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
        } else {
            AdReporter.getInstance().reportLoadFailure(activity, adPosition);
            // Each new config round starts again from the first group before the subclass requests
            // it.
            groupIndex = 1;
            requestAd(activity, params);
        }
    }

    public void acquire() {
        refCount++;
    }

    /**
     * Measures the time from the REQUEST stamp to now, for example after a source error. Unlike
     * the other report methods it records no new step stamp.
     */
    public void reportRequest(Context context, int platform, String adId) {
        String key = requestStep + platform + adId;
        if (timestamps == null || !timestamps.containsKey(key)) {
            return;
        }

        long startTime = timestamps.get(key);
        long requestTime = System.currentTimeMillis();

        int duration = (int) ((requestTime - startTime) / 1000);
        AdReporter.getInstance().reportSlotTiming(context, adPosition,
                platform, getAdType(), adId, duration);
    }

    public void scheduleTimeout(Activity activity, IAdListener.BaseListener listener, long timeoutMillis) {
        // Any earlier timer is removed first, so at most one timeout task is pending at a time.
        cancelTimeout();

        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // timedOut is set before handleCallback so the subclass treats the round as
                // expired.
                timedOut = true;

                handleCallback(activity, listener);
            }
        };

        mainHandler.postDelayed(timeoutTask, timeoutMillis);
    }

    /**
     * 取消超时处理
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    /**
     * 处理回调
     *
     * @param activity 活动
     * @param listener 侦听器
     */
    public abstract void handleCallback(Activity activity, IAdListener.BaseListener listener);

    /**
     * 获取广告类型
     *
     * @return int
     */
    public abstract int getAdType();

    /**
     * 获取平台名称
     *
     * @return 名称
     */
    public abstract String getPlatformName();

    public void reportReady(Context context, int index, String adId) {
        // Reads the FILL stamp written by reportFill and writes a READY stamp. The duration covers
        // the time from fill to ready.
        String key = fillStep + index + adId;
        if (timestamps == null || !timestamps.containsKey(key)) {
            return;
        }

        long requestTime = timestamps.get(key);
        long fillTime = System.currentTimeMillis();
        recordTimestamp(readyStep, index, adId, fillTime);

        int duration = (int) ((fillTime - requestTime) / 1000);
        AdReporter.getInstance().reportSlotShow(context, adPosition, index, getAdType(), adId, duration);
    }

    public AdConfigResponse parseCachedAds(
            Context context, int resultCode, String resultDesc) {
        // Used only when the live config request fails. An empty cache passes the original result
        // code and description to the listener.
        String ads = getCachedConfig(context);
        if (TextUtils.isEmpty(ads)) {
            if (listener != null) {
                listener.onError(resultCode, resultDesc);
            }

            return null;
        }

        Gson gson = new Gson();
        // Malformed JSON is not caught here. A null parse result is reported with its own message.
        AdConfigResponse insideAds = gson.fromJson(ads, AdConfigResponse.class);

        if (insideAds == null) {
            if (listener != null) {

                listener.onError(Integer.MIN_VALUE, "insideAds is null");
            }

            return null;
        }

        return insideAds;
    }

    /**
     * 获取缓存配置
     *
     * @param context 上下文
     * @return {@link String}
     */
    public abstract String getCachedConfig(Context context);

    public void reportShow(Context context, int index, String adId) {
        // Reads the READY stamp and writes a SHOW stamp, so it reports only for a banner that
        // reportReady has already stamped.
        String key = readyStep + index + adId;
        if (timestamps == null || !timestamps.containsKey(key)) {
            return;
        }

        long startTime = timestamps.get(key);
        long showTime = System.currentTimeMillis();
        recordTimestamp(showStep, index, adId, showTime);

        int duration = (int) ((showTime - startTime) / 1000);
        AdReporter.getInstance().reportSlotClick(context, adPosition, index,
                getAdType(), adId, duration);
    }

    public void logEvent(String eventName, int platform, String logAdId, String appendix) {
        LogUtils.debug(getPlatformName() + "-" + eventName
                + ":platform=" + platform + "-adId=" + logAdId + "-" + appendix);
    }

    /**
     * Logs the tag, reports it together with the current groupIndex, then converts the platform
     * code to the SDK index before destroying the ad.
     */
    public void destroyAd(Activity activity, int platform, String adId, String tag) {
        logEvent("recycle", platform, adId, "-msg=" + tag);
        AdReporter.getInstance().reportFailure(activity, groupIndex, adPosition, platform,
                getAdType(), adId, tag);
        IAdClubSDK.destroy(activity, PlatformMapper.toIndex(platform), adId);
    }


    public boolean release(Activity activity) {
        // Balances acquire. Only the call that brings the count to 0 resets state, drops the
        // listener and returns true.
        refCount--;
        if (refCount == 0) {
            reset(activity);
            listener = null;
            return true;
        }

        return false;
    }


    /**
     * Key prefixes for timestamps. The steps run REQUEST, FILL, READY, SHOW, and each report reads
     * the previous step's key.
     */
    public final String requestConfigStep = "REQUEST_CONFIG";
    public final String requestStep = "REQUEST";
    public final String fillStep = "FILL";
    public final String readyStep = "READY";
    public final String showStep = "SHOW";

    /**
     *
     * 记录广告请求某一步骤的时间戳，键为 step + platform + adId。
     *
     * 此方法用于在广告请求过程中，记录每个步骤的开始时间，以便后续分析请求耗时。
     *
     * @param step 请求步骤，表示广告请求过程中的不同阶段，例如请求、填充、准备、展示等。
     * @param platform 广告平台标识。
     * @param adId 广告ID。
     * @param requestTime 未使用，实际记录的是当前时间。
     */
    public void recordTimestamp(@NonNull String step, @NonNull int platform,
                                   @NonNull String adId, long requestTime) {
        if (timestamps == null) {
            return;
        }
        // Always stores the current time, whatever requestTime holds.
        String key = step + platform + adId;
        timestamps.put(key, System.currentTimeMillis());
    }

    /**
     * 上报请求配置
     *
     * @param context   上下文
     * @param position  位置
     */
    public void onConfigLoaded(Context context, String position) {
        reportRequestConfig(context, position);
    }

    public void reportRequestConfig(Context context, String position) {
        // Builds the same key that requestConfig recorded with platform -1.
        String key = requestConfigStep + (-1) + position;
        if (timestamps == null || !timestamps.containsKey(key)) {
            return;
        }

        long startTime = timestamps.get(key);
        long requestTime = System.currentTimeMillis();

        int duration = (int) ((requestTime - startTime) / 1000);
        AdReporter.getInstance().reportSlotCount(context,
                position,
                getAdType(),
                duration);
    }
}
