// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onInterstitialAdClick();

    void onAdLeftApplication();

    void onAdOpened();

    void onInterstitialClosed();

    void onInterstitialShow();
}
