// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onRewardVerify(RewardItem rewardItem);

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
