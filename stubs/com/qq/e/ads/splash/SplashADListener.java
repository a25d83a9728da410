// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: loads answer "no fill".
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADLoaded(long expireTimestamp);

    void onADDismissed();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
