/*
 * Receives the asynchronous result of KsLoadManager.loadRewardVideoAd. SDK errors are passed
 * through unchanged. A null or empty list, or a null first entry, is reported as Integer.MIN_VALUE
 * "no fill". Otherwise the first ad is stored in the wrapper and given a RewardInteractionListener
 * that reuses this object's listener and extra, and then onLoaded fires.
 */
package com.fentalix.inland.sdk.adclub.open;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final IAdClubListener.RewardVideoListener listener;
    public final String extra;
    public final KsRewardVideoWrapper wrapper;

    public RewardLoadListener(KsRewardVideoWrapper wrapper, IAdClubListener.RewardVideoListener listener, String extra) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (listener != null) {
            listener.onError(errorCode, msg);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        if (adList == null || adList.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no fill");
            }
            return;
        }
        // Only the first ad is kept; with a list of three ads the other two are ignored.
        KsRewardVideoWrapper.setRewardVideoAd(wrapper, adList.get(0));
        // Covers a non-empty list whose first element is null, which the size check above does not
        // catch.
        if (KsRewardVideoWrapper.getRewardVideoAd(wrapper) == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no fill");
            }
            return;
        }
        // The interaction listener is attached before onLoaded, so a caller that shows the ad from
        // onLoaded already gets playback events.
        KsRewardVideoWrapper.getRewardVideoAd(wrapper).setRewardAdInteractionListener(new RewardInteractionListener(this));
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
