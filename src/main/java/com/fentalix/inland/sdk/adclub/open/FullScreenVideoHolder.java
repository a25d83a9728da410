/*
 * Loads and shows one full-screen video ad at a time and forwards SDK events to an
 * IAdClubListener.FullScreenVideoAdListener. loadAd() first drops any earlier ad, then builds a
 * TTFullVideoAd with a fixed AdSlot. Its asynchronous load callback sets isAdLoaded and stamps
 * loadTime. showAd() plays the ad only when isAdReady() passes: the ad must be marked loaded, the
 * SDK must report it ready, and the load must be under an hour old. The show, close, video-error
 * and load-failure paths all reset those fields, so once the show callback arrives the same ad
 * cannot pass isAdReady() again.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

/**
 * 用于管理全屏视频广告的加载、缓存和展示。
 */
public class FullScreenVideoHolder {

    /**
     * 广告缓存时间（毫秒）。
     */
    public static final long CACHE_DURATION_MS = 1 * 60 * 60 * 1000;

    /**
     * 全屏视频广告实例。
     */
    @Nullable
    public TTFullVideoAd ad;

    /**
     * 全屏视频广告监听器。
     */
    @Nullable
    public IAdClubListener.FullScreenVideoAdListener listener;

    /**
     * 是否加载了广告。
     */
    public boolean isAdLoaded = false;

    /**
     * 广告加载时间。
     */
    public long loadTime = 0;

    /**
     * 构造函数。
     *
     * @param activity 上下文 Activity
     */
    public FullScreenVideoHolder(@NonNull Activity activity) {
    }

    /**
     * 创建视频广告展示监听器。
     *
     * @return {@link TTFullVideoAdListener} 实例
     */
    private TTFullVideoAdListener createShowListener() {
        return new TTFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                // Resetting on show makes later showAd() calls return false until a new loadAd()
                // succeeds.
                reset();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onFullVideoAdClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                reset();
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            // A playback error clears the ready state but does not notify the listener.
            @Override
            public void onVideoError() {
                reset();
            }
        };
    }

    /**
     * 重置广告状态。
     */
    private void reset() {
        isAdLoaded = false;
        loadTime = 0;
    }

    /**
     * 检查广告是否准备就绪。
     *
     * @return 如果广告准备就绪，则返回 true；否则返回 false
     */
    public boolean isAdReady() {
        // Example: an ad loaded at time T stays ready up to T + 3,600,000 ms and fails one
        // millisecond later. After reset() loadTime is 0, but isAdLoaded is then false as well, so
        // the age check never decides the result on its own.
        long currentTime = System.currentTimeMillis();
        boolean isCacheValid = (currentTime - loadTime <= CACHE_DURATION_MS);
        return ad != null && isAdLoaded && ad.isReady() && isCacheValid;
    }

    /**
     * 加载广告。
     *
     * @param activity 上下文 Activity
     * @param adId     广告 ID
     * @param listener 用于监听加载结果的监听器
     */
    public void loadAd(@NonNull Activity activity, @NonNull String adId, final @NonNull IAdClubListener.FullScreenVideoAdListener listener) {
        // Clears the previous ad, listener and flags so the new load starts from an unloaded
        // state.
        release();

        // The field feeds the show listener. The load callback uses the parameter it captured
        // instead, so release() does not stop load results reaching this listener.
        this.listener = listener;
        ad = new TTFullVideoAd(activity, adId);
        TTVideoOption option = VideoOptionFactory.createVideoOption();
        // Every load uses these same slot settings, and the video options come from
        // VideoOptionFactory.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();

        // The load returns at once. The outcome arrives later through the callback, so the ad is
        // not ready when loadAd() returns.
        ad.loadFullAd(adSlot, createLoadCallback(activity, listener));
    }

    /**
     * 创建加载全屏视频广告的回调。
     *
     * @param context  上下文
     * @param listener 播放监听器
     * @return {@link TTFullVideoAdLoadCallback} 实例
     */
    private TTFullVideoAdLoadCallback createLoadCallback(final Context context, final IAdClubListener.FullScreenVideoAdListener listener) {
        return new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoCached() {
            }

            @Override
            public void onFullVideoAdLoad() {
                // onLoaded fires before the flags are set, so isAdReady() called inside onLoaded
                // returns false. onReady fires after the flags are set, so a showAd() from there
                // can succeed.
                if (listener != null) {
                    listener.onLoaded();
                }
                isAdLoaded = true;
                loadTime = System.currentTimeMillis();

                if (listener != null) {
                    listener.onReady();
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // When the SDK gives no AdError, the listener receives Integer.MAX_VALUE and
                // "onNoAD".
                int errorCode = adError != null ? adError.code : Integer.MAX_VALUE;
                String errorMessage = adError != null ? adError.message : "onNoAD";
                resetAndReportError(errorCode, errorMessage, listener);
            }
        };
    }

    /**
     * 展示广告。
     *
     * @param activity 用于展示广告的 Activity
     * @return 如果广告成功展示，则返回 true；否则返回 false
     */
    public boolean showAd(@NonNull Activity activity) {
        // Returning false here lets the caller fall back or reload without touching the ad.
        if (!isAdReady()) {
            return false;
        }
        // Each show attaches a fresh listener that reads the current listener field.
        ad.showFullAd(activity, createShowListener());
        return true;
    }

    /**
     * 重置广告状态并发出错误报告。
     *
     * @param errorCode    错误代码
     * @param errorMessage 错误消息
     * @param listener     播放监听器
     */
    private void resetAndReportError(int errorCode, String errorMessage, @Nullable IAdClubListener.FullScreenVideoAdListener listener) {
        reset();
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }

    /**
     * 释放资源并重置广告状态。
     */
    public void release() {
        // Only drops references and resets the flags. Listeners already captured by an earlier
        // load callback are not affected.
        reset();
        listener = null;
        ad = null;
    }
}
