package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;

/**
 * 广告平台输入appId参数
 */
public interface IAdSDKConfig {

    /**
     * 趣头条 appId
     *
     * @return
     */
    @NonNull
    String getTTAppId();

    /**
     * du sdk appId
     *
     * @return
     */
    @NonNull
    String getDuAppId();

    /**
     * adsgreat sdk appId
     *
     * @return
     */
    @NonNull
    String getAdsgreatAppId();

    /**
     * 获取狐狸接受key
     *
     * @return
     */
    @NonNull
    String getFoxAppSecret();

    /**
     * 获取狐狸推送key
     *
     * @return
     */
    @NonNull
    String getFoxAppKey();

    /**
     * 获取酷视appId
     *
     * @return
     */
    @NonNull
    String getKSAppId();

    /**
     * QQ广点通appId
     *
     * @return
     */
    @NonNull
    String getQQAppId();

    /**
     * 腾讯mtt appId
     *
     * @return mtt
     */
    @NonNull
    String getMTTAppId();

    /**
     * 聚游appId
     *
     * @return 聚游Id
     */
    @NonNull
    String getJYAppId();
}
