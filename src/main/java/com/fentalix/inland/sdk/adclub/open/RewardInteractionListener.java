/*
 * Forwards playback events of a KsRewardVideoAd to the RewardVideoListener held by the
 * RewardLoadListener that attached it, calling each one only when that listener is non-null.
 * Reward verification reports true together with the extra string given at load.
 */
package com.fentalix.inland.sdk.adclub.open;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Reading listener and extra through the load listener ties these callbacks to the request
     * that produced the ad.
     */
    public final RewardLoadListener loadListener;

    public RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onPageDismiss() {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            // The SDK's integer extra is turned into a string and sent as the error message, for
            // example 404 becomes "404".
            listener.onPlaybackError(what, String.valueOf(extra));
        }
    }

    @Override
    public void onVideoPlayEnd() {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public void onVideoPlayStart() {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            // The start of playback is what the caller receives as onShow.
            listener.onShow();
        }
    }

    @Override
    public void onRewardVerify() {
        IAdClubListener.RewardVideoListener listener = loadListener.listener;
        if (listener != null) {
            // The reward is always reported as verified here, together with the extra string from
            // the load call.
            listener.onRewarded(true, loadListener.extra);
        }
    }
}
