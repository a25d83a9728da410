package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;

/**
 * 今日头条联盟 穿山甲SDK appId
 */
public interface IAdContentSDKConfig {

    /**
     * 获取 TTDPAppId
     *
     * @return
     */
    @NonNull
    String getTTDPAppId();

    /**
     * 获取 TTDPAppPartner
     *
     * @return
     */
    @NonNull
    String getTTDPAppPartner();

    /**
     * 获取 TTDPSecureKey
     *
     * @return
     */
    @NonNull
    String getTTDPSecureKey();

}
