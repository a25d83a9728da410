/*
 * Supplies the ad unit IDs for the full-screen video ad and the interstitial shown on unlock exit,
 * plus an optional native-ad activity class that may be null.
 */
package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clean.ui.BaseNativeAdActivity;

public interface IUnLockConfig {

    /**
     * 退出激励全屏广告位ID
     *
     * @return
     */
    @NonNull
    String getUnlockFullScreenVideoAdUnitId();

    /**
     * 退出插屏广告广告位
     *
     * @return
     */
    @NonNull
    String getUnlockIntervalAdUnitId();

    /**
     * 退出 旁边自渲染广告类型
     *
     * @return
     */
    @Nullable
    Class<? extends BaseNativeAdActivity> getUnlockNativeActivityClass();

}
