/*
 * Loads and shows one interstitial ad at a time and forwards events to an
 * IAdClubListener.IntervalAdListener. loadAd() releases any earlier ad and builds a new
 * TTInterstitialAd. It attaches the interaction listener before starting the asynchronous load.
 * The load callback sets isAdLoaded and loadTime. showAd() requires isAdReady(): the ad is loaded,
 * the SDK reports it ready, and the load is at most an hour old. Unlike the full-screen holder, no
 * listener is stored in a field; both callbacks capture the listener passed to loadAd().
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

/**
 * 管理插屏广告的加载和显示。
 */
public class InterstitialAdHolder {

    /**
     * 广告缓存时间（毫秒）。
     */
    public static final long CACHE_DURATION_MS = 1 * 60 * 60 * 1000;

    /**
     * 插屏广告对象
     */
    @Nullable
    public TTInterstitialAd interstitialAd;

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
    public InterstitialAdHolder(@NonNull Activity activity) {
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
        long currentTime = System.currentTimeMillis();
        boolean isCacheValid = (currentTime - loadTime <= CACHE_DURATION_MS);
        // Example: loaded at T, ready until T + 3,600,000 ms, provided the SDK still reports it
        // ready. loadTime is 0 only while isAdLoaded is false, so a reset holder always fails this
        // check.
        return interstitialAd != null && isAdLoaded && interstitialAd.isReady() && isCacheValid;
    }

    /**
     * 加载广告。
     *
     * @param activity 上下文 Activity
     * @param adId     广告 ID
     * @param listener 加载监听器
     */
    public void loadAd(@NonNull Activity activity, @NonNull String adId, final @NonNull IAdClubListener.IntervalAdListener listener) {
        // Resets the flags and drops the old ad reference before the replacement is created.
        release();

        interstitialAd = new TTInterstitialAd(activity, adId);
        // The interaction listener is attached before loading, so show, click and close events
        // reach the caller whenever the SDK emits them.
        interstitialAd.setTTAdInterstitialListener(createInteractionListener(listener));
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(320, 320)
                .build();

        // Asynchronous: success or failure arrives later through the load callback.
        interstitialAd.loadAd(adSlot, createLoadCallback(activity, listener));
    }

    /**
     * 创建插屏广告交互监听器。
     *
     * @param listener 交互监听器
     * @return {@link TTInterstitialAdListener} 实例
     */
    private TTInterstitialAdListener createInteractionListener(final IAdClubListener.IntervalAdListener listener) {
        return new TTInterstitialAdListener() {

            @Override
            public void onInterstitialAdClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onInterstitialClosed() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onInterstitialShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        };
    }

    /**
     * 创建加载插屏广告的回调。
     *
     * @param context  上下文
     * @param listener 播放监听器
     * @return {@link TTInterstitialAdLoadCallback} 实例
     */
    private TTInterstitialAdLoadCallback createLoadCallback(final Context context, final IAdClubListener.IntervalAdListener listener) {
        return new TTInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
                // onLoaded runs before the flags are set, so isAdReady() called inside it returns
                // false. onReady runs after them, so showing from onReady can succeed.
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
            public void onInterstitialLoadFail(AdError adError) {
                // With no AdError, the listener gets Integer.MAX_VALUE and "onNoAD".
                int errorCode = adError != null ? adError.code : Integer.MAX_VALUE;
                String errorMessage = adError != null ? adError.message : "onNoAD";
                resetAndReportError(errorCode, errorMessage, listener);
            }
        };
    }

    /**
     * 展示广告。
     *
     * @return 如果广告成功展示，则返回 true；否则返回 false
     */
    public boolean showAd(@NonNull Activity activity) {
        if (!isAdReady()) {
            return false;
        }
        // Showing leaves isAdLoaded and loadTime as they are, and no interaction callback resets
        // them. Readiness after a show therefore rests on interstitialAd.isReady() and the
        // one-hour window.
        interstitialAd.showAd(activity);
        return true;
    }

    /**
     * 重置广告状态并发出错误报告。
     *
     * @param errorCode    错误代码
     * @param errorMessage 错误消息
     * @param listener     播放监听器
     */
    private void resetAndReportError(int errorCode, String errorMessage, @Nullable IAdClubListener.IntervalAdListener listener) {
        reset();
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }

    /**
     * 释放资源并重置广告状态。
     */
    public void release() {
        // Clears the flags and the ad reference. The listener lives only in the callbacks built by
        // loadAd().
        reset();
        interstitialAd = null;
    }
}
