/*
 * Loads, caches and shows one reward video ad through the ad SDK. loadRewardVideo builds an AdSlot
 * at screen size with fixed reward settings, an optional orientation and optional extra data. The
 * load listener stores the ad, uploads it through ExpressAdTracker, and attaches download and
 * interaction listeners. The separate cache callback sets videoCached and reports onLoaded.
 * showRewardVideo plays only while videoCached is true. Skip, playback error and close clear the
 * flag, so each loaded video is shown once before another load is needed. release clears all three
 * fields.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quatano.floatwindow.DisplayUtil;

/**
 * 激励视频广告管理类
 */
public class RewardVideoAdManager {

    /**
     * Gate for showing. It is set only by onRewardVideoCached and cleared by skip, playback error,
     * close, release and a null load.
     */
    public boolean videoCached = false;
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdManager(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * 加载激励视频广告
     *
     * @param activity        Activity上下文
     * @param adId            广告ID
     * @param orientation     设备方向：1:竖屏；0:横屏；
     * @param extra           透传参数
     * @param adListener      加载回调
     */
    public void loadRewardVideo(final Activity activity, final String adId, final int orientation, final String extra,
                                final IAdClubListener.RewardVideoListener adListener) {

        // Reward name and amount are constants. The accepted express size is the full screen size
        // from DisplayUtil.
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setRewardName("RewardName")
				.setExpressViewAcceptedSize(DisplayUtil.getScreenWidth(activity),
                        DisplayUtil.getScreenHeight(activity))
                .setRewardAmount(3);

        // 0 表示不设置方向
        int mOrientation = 0;
        // Maps the caller's orientation to the slot's values: 0 becomes 2 and 1 becomes 1. Any
        // other input, such as 5, leaves mOrientation at 0, so no orientation is set on the slot.
        switch (orientation) {
            case 0:
                mOrientation = 2;
                break;
            case 1:
                mOrientation = 1;
                break;
        }
        if (mOrientation != 0) {
            slotBuilder.setOrientation(mOrientation);
        }
        // Extra data is attached only when non-empty; null or "" leaves the slot without it.
        if (!TextUtils.isEmpty(extra)) {
            slotBuilder.setMediaExtra(extra);
        }
        AdSlot adSlot = slotBuilder.build();

        adNative.loadRewardVideoAd(adSlot, createAdListener(activity, extra, adListener));
    }

    private TTAdNative.RewardVideoAdListener createAdListener(final Context context, final String adId,
                                                              final IAdClubListener.RewardVideoListener adListener) {
        return new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (null != adListener) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad is reported as "NO FILL" with Integer.MIN_VALUE. The cached flag is
                // reset in that branch only when a listener exists.
                if (ad == null) {
                    if (null != adListener) {
                        videoCached = false;
                        adListener.onError(Integer.MIN_VALUE, "NO FILL");
                    }
                    return;
                }

                // Upload runs for every non-null ad and is skipped inside sendLog when uploading
                // is off.
                ExpressAdTracker.getInstance().sendLog(context, ad);

                // 记录广告对象，用于展示时使用
                rewardVideoAd = ad;
                // Download completion and install are tracked through AppInstallManager, as in the
                // native ad manager.
                rewardVideoAd.setDownloadListener(createDownloadListener());
                ad.setRewardAdInteractionListener(createInteractionListener(adId, adListener));
            }

            @Override
            public void onRewardVideoCached() {
                // This is the only place videoCached becomes true, so a caller should wait for
                // onLoaded before calling show.
                videoCached = true;
                if (null != adListener) {
                    adListener.onLoaded();
                }
            }
        };
    }

    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                //下载失败回调
            }

            @Override
            public void onDownloadFinished(long l, String filename, String packageName) {
                // Records the downloaded file under its package name until onInstalled removes it.
                AppInstallManager.getInstance().addPendingInstall(packageName, filename);
            }

            @Override
            public void onInstalled(String fileName, String packageName) {
                AppInstallManager.getInstance().removePendingInstall(packageName);
            }
        };
    }

    private TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(final String adId,
                                                                                  final IAdClubListener.RewardVideoListener adListener) {
        return new TTRewardVideoAd.RewardAdInteractionListener() {

            /** 视频开始回调 */
            @Override
            public void onAdShow() {
                if (null != adListener) {
                    adListener.onShow();
                }
            }

            /** 视频播放完成回调 */
            @Override
            public void onVideoComplete() {
                if (null != adListener) {
                    adListener.onCompleted();
                }
            }

            /** 跳过视频 */
            @Override
            public void onSkippedVideo() {
                // Clearing the flag after a skip stops showRewardVideo from replaying the same ad.
                videoCached = false;
                if (null != adListener) {
                    adListener.onAdSkip();
                }
            }

            /** 视频播放错误回调 */
            @Override
            public void onVideoError() {
                // A playback error also clears the flag, and the caller gets onPlaybackError with
                // Integer.MIN_VALUE.
                videoCached = false;
                if (null != adListener) {
                    adListener.onPlaybackError(Integer.MIN_VALUE, "Video Error");
                }
            }

            /** 广告关闭回调 */
            @Override
            public void onAdClose() {
                // After close the ad cannot be shown again; a new load and cache are needed.
                videoCached = false;
                if (null != adListener) {
                    adListener.onClosed();
                }
            }

            /** 点击广告回调 */
            @Override
            public void onAdVideoBarClick() {
                if (null != adListener) {
                    adListener.onClick();
                }
            }

            /** 奖励验证回调 */
            @Override
            public void onRewardVerify(boolean valid, int idx, String type, int errCode, String errMessage) {
                // Only the valid flag and the captured string are forwarded; idx, type, errCode
                // and errMessage are dropped.
                if (null != adListener) {
                    adListener.onRewarded(valid, adId);
                }
            }
        };
    }

    /** 展示广告 */
    public void showRewardVideo(Activity activity) {
        // Returns silently when nothing is cached, so calling show too early does nothing rather
        // than failing.
        if (!isVideoCached()) {
            return;
        }
        rewardVideoAd.showRewardVideoAd(activity);
    }

    /** 释放资源 */
    public void release() {
        // No SDK object is destroyed here. Because adNative becomes null, a later load throws
        // NullPointerException.
        videoCached = false;
        rewardVideoAd = null;
        adNative = null;
    }

    /**
     * 广告是否缓存成功
     */
    public boolean isVideoCached() {
        return videoCached;
    }

    /**
     * Short alias for loadRewardVideo with the same arguments.
     */
    public void load(Activity activity, String adId, int orientation, String extra, IAdClubListener.RewardVideoListener adListener) {
        loadRewardVideo(activity, adId, orientation, extra, adListener);
    }

    public void show(Activity activity) {
        showRewardVideo(activity);
    }

    /**
     * Same result as isVideoCached.
     */
    public boolean isReady() {
        return isVideoCached();
    }
}
