package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;

/**
 * 锁屏配置
 */
public interface ILockConfig {

    /**
     * 开屏广告位
     *
     * @return
     */
    @NonNull
    String getSplashUnitId();


    /**
     * 锁屏广告位
     *
     * @return
     */
    @NonNull
    String getLockUnitId();

    /**
     * 锁屏视频插屏广告位
     *
     * @return
     */
    @NonNull
    String getLockVideoUnitId();


    /**
     * 渲染广生flow广告
     *
     * @return
     */
    @NonNull
    String getFloatViewUnitId();
}
