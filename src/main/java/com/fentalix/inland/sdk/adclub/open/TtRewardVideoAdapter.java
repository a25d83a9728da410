/*
 * Loads and shows a rewarded video through the bytedance msdk TTRewardAd. loadRewardAd clears the
 * old state, stores the listener, builds an AdSlot and starts the load. The loaded flag turns true
 * only on onRewardVideoCached, so onRewardVideoAdLoad alone never makes isReady true. showRewardAd
 * proceeds only when isReady is true. Playback callbacks read the listener field at the time they
 * fire, so after a new load or a reset they go to the new listener or to none.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

public class TtRewardVideoAdapter {

    public TTRewardAd rewardAd;
    /**
     * Set only by onRewardVideoCached and cleared only by reset; isReady depends on it.
     */
    public boolean loaded = false;
    /**
     * Read by every playback callback when it fires; load errors and onLoaded instead use the
     * listener captured when the load started.
     */
    public IAdClubListener.RewardVideoListener listener;

    public TtRewardVideoAdapter(Activity context) {
    }

    public void loadRewardAd(Activity context, String slot, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        // Clears the old ad and flag first, so a new load never appears ready on the strength of
        // an earlier cached ad.
        reset();
        this.listener = listener;
        rewardAd = new TTRewardAd(context, slot);
        // 转换为SDK的方向取值，其他值为0
        int ttOrientation = 0;
        // Maps the caller's value to the SDK value: 0 becomes 2, 1 stays 1, and any other value,
        // such as 5, becomes 0.
        if (orientation == 0) {
            ttOrientation = 2;
        } else if (1 == orientation) {
            ttOrientation = 1;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setSupportDeepLink(true)
                //激励视频场景透传给服务器的奖励信息
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra(extra) //用来透传给服务器校验后台校验使用
                .setOrientation(ttOrientation)
                .build();
        rewardAd.loadRewardAd(adSlot, createLoadCallback(context, listener));
    }


    private TTRewardedAdLoadCallback createLoadCallback(Context context, final IAdClubListener.RewardVideoListener adListener) {
         return new TTRewardedAdLoadCallback() {
             @Override
             public void onRewardVideoAdLoad() {
             }

             @Override
             public void onRewardVideoLoadFail(AdError adError) {
                 // Integer.MAX_VALUE and "onNoAD" are the defaults used only when no AdError is
                 // delivered.
                 int errCode = Integer.MAX_VALUE;
                 String errMsg = "onNoAD";
                 if (adError != null) {
                     errCode = adError.code;
                     errMsg = adError.message;
                 }
                 dispatchError(errCode, errMsg, adListener);
             }

             @Override
             public void onRewardVideoCached() {
                 // Set before notifying the listener, so a listener that calls showRewardAd from
                 // onLoaded already finds the adapter ready.
                 loaded = true;
                 if (adListener != null) {
                     adListener.onLoaded();
                 }
             }
         };
    }

    public boolean showRewardAd(Activity context) {
        // Returns false without touching the SDK when the ad is not ready. True means only that
        // showRewardAd was called on the SDK ad.
        if (!isReady()) {
            return false;
        }
        rewardAd.showRewardAd(
                context,
                createRewardAdListener()
        );
        return true;
    }


    public boolean isReady() {
        // All three conditions must hold: an ad object exists, the cached callback has fired, and
        // the SDK also reports the ad as ready.
        return rewardAd != null && loaded && rewardAd.isReady();
    }


    private TTRewardedAdListener createRewardAdListener() {
        return new TTRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onRewardClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // A null reward item produces no callback. Otherwise the verification result and
                // reward name are forwarded as given.
                if (rewardItem == null) {
                    return;
                }
                if (listener != null) {
                    listener.onRewarded(rewardItem.rewardVerify(), rewardItem.getRewardName());
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onVideoError() {
                if (listener != null) {
                    // The SDK gives no error detail here, so the code is always Integer.MIN_VALUE
                    // with a fixed message.
                    listener.onPlaybackError(Integer.MIN_VALUE, "Video Error");
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        };
    }

    private void dispatchError(int errCode, String errMsg, IAdClubListener.RewardVideoListener listener) {
        if (listener != null) {
            listener.onError(errCode, errMsg);
        }
    }

    /**
     * Drops all three references without calling anything on the old ad, so later playback
     * callbacks from it find no listener.
     */
    public void reset() {
        loaded = false;
        listener = null;
        rewardAd = null;
    }
}
