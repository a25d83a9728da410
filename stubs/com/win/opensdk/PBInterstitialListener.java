// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

public interface PBInterstitialListener {
    void onLoaded();

    void onFail(PBError error);

    void onClicked();

    void onInterstitialDisplayed();

    void onInterstitialShowFail(String error);

    void onInterstitialDismissed();
}
