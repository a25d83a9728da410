// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.holder;

public class FoxNativeAdHelper {

    public static FoxNativeSplashHolder getNativeSplashHolder() {
        return new FoxNativeSplashHolder();
    }

    public static FoxNativeInfoHolder getNativeInfoHolder() {
        return new FoxNativeInfoHolder();
    }
}
