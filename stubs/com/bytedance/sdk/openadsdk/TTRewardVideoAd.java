// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: loads answer "no fill".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onSkippedVideo();

        void onVideoError();

        void onAdClose();

        void onAdVideoBarClick();

        void onRewardVerify(boolean valid, int amount, String name, int errorCode, String errorMessage);
    }

    void setDownloadListener(TTAppDownloadListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
