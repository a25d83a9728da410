package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;

/**
 * 基础SDK信息 配置类
 */
public interface IInitConfig {
    /**
     * 应用渠道号
     *
     * @return
     */
    @NonNull
    String getChannel();


    /**
     * 获取appId
     *
     * @return
     */
    @NonNull
    long getAppId();

    /**
     * 获取接口appkey
     *
     * @return
     */
    @NonNull
    String getAppKey();


    /**
     * 获取远程配置秘钥
     *
     * @return
     */
    String getSecret();

    /**
     * 获取接口地址
     *
     * @return
     */
    @NonNull
    String getSdkConnectionURL();


}
