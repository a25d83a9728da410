/*
 * Holds one RewardVideoAD at a time and relays its callbacks to a RewardVideoListener.
 * loadRewardVideo replaces any previous ad and starts loading. The onVideoCached callback sets the
 * videoCached flag, and isVideoReady checks that flag against hasShown and the expiry time before
 * showRewardVideo displays the ad. The close and error callbacks clear the flag.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardedVideoAdapter {
    /**
     * Set only by onVideoCached; cleared on close, on error, and whenever isVideoReady finds the
     * ad unusable.
     */
    public boolean videoCached = false;
    public RewardVideoAD rewardVideoAd;

    public GdtRewardedVideoAdapter(Activity activity) {
    }

    /** A cached video is usable until it has been shown or is within one second of expiring. */
    public boolean isVideoReady() {
        if (this.videoCached) {
            RewardVideoAD rewardVideoAD = this.rewardVideoAd;
            if (rewardVideoAD != null) {
                if (rewardVideoAD.hasShown()) {
                    this.videoCached = false;
                    return false;
                } else if (SystemClock.elapsedRealtime() >= this.rewardVideoAd.getExpireTimestamp() - 1000) {
                    this.videoCached = false;
                    return false;
                } else {
                    return true;
                }
            }
        }
        // Reached when no video is cached or no ad object exists; the flag is reset so that it
        // matches.
        this.videoCached = false;
        return false;
    }

    public void loadRewardVideo(final Activity activity, final String adId, String codeId, final String extra, final IAdClubListener.RewardVideoListener listener) {
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd = null;
        }
        // codeId, not adId, is passed to the library; the new callback object captures this call's
        // listener and extra.
        this.rewardVideoAd = new RewardVideoAD(activity, codeId, new RewardVideoADListener() {

            @Override
            public void onADShow() {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onADClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (listener != null) {
                    // Always reports a valid reward and returns the extra string given at load
                    // time; the map is not read.
                    listener.onRewarded(true, extra);
                }
            }

            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onVideoCached() {
                GdtRewardedVideoAdapter.this.videoCached = true;
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onADClose() {
                GdtRewardedVideoAdapter.this.videoCached = false;
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onError(AdError result) {
                GdtRewardedVideoAdapter.this.videoCached = false;
                // These defaults are used when the library supplies no AdError.
                int code = Integer.MAX_VALUE;
                String msg = "onNoAD";
                if (result != null) {
                    code = result.getErrorCode();
                    msg = result.getErrorMsg();
                }
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
        // Loading starts at once; readiness is signalled later through onVideoCached.
        this.rewardVideoAd.loadAD();
    }

    public void showRewardVideo(Activity activity) {
        // A true isVideoReady also guarantees that rewardVideoAd is non-null before showAD is
        // called.
        if (!isVideoReady()) {
            return;
        }
        this.rewardVideoAd.showAD(activity);
    }

    /**
     * After this, isVideoReady returns false and showRewardVideo does nothing until the next load.
     */
    public void release() {
        this.rewardVideoAd = null;
    }
}
