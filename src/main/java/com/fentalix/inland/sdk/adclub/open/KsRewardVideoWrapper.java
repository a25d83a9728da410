/*
 * Holds one rewarded video ad from KsLoadManager. loadRewardVideo drops the previous ad, parses
 * the id into a numeric position id, saves the orientation and starts an asynchronous load. Its
 * RewardLoadListener writes the result back through setRewardVideoAd. showRewardVideo then plays
 * the stored ad, using the orientation saved at load to choose landscape or portrait.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class KsRewardVideoWrapper {
    public KsRewardVideoAd rewardVideoAd;
    public KsLoadManager loadManager;
    public int orientation;

    public KsRewardVideoWrapper(Activity activity) {
        // The load manager is taken once at construction; after release it is null and isAdReady
        // returns false.
        loadManager = KsAdSDK.getLoadManager();
    }

    public boolean isAdReady() {
        // Besides the stored ad, the SDK's isAdEnable must also report true, so an ad the SDK no
        // longer allows counts as not ready.
        return loadManager != null && rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    public void loadRewardVideo(Activity activity, String id, int orientation, String extra, IAdClubListener.RewardVideoListener listener) {
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        // The id is trimmed before parsing, so " 12345 " gives 12345; a non-numeric id throws
        // NumberFormatException before any request is made.
        long posId = Long.parseLong(id.trim());
        KsScene scene = new KsScene.Builder(posId)
                .build();
        this.orientation = orientation;
        loadManager.loadRewardVideoAd(scene,
                new RewardLoadListener(this, listener, extra));
    }

    public void showRewardVideo(Activity activity) {
        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder()
                .showLandscape(1 != orientation);
        rewardVideoAd.showRewardVideoAd(activity, builder.build());
    }

    public void release() {
        rewardVideoAd = null;
        loadManager = null;
    }

    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoWrapper wrapper) {
        return wrapper.rewardVideoAd;
    }

    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoWrapper wrapper, KsRewardVideoAd rewardVideoAd) {
        wrapper.rewardVideoAd = rewardVideoAd;
        return wrapper.rewardVideoAd;
    }
}
