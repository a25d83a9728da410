package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.i.IAdSDKConfig;

/** The ad networks' app ids; this build is registered with none of them. */
public class AdSdkConfig implements IAdSDKConfig {
    @NonNull
    @Override
    public String getTTAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getDuAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getAdsgreatAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getFoxAppSecret() {
        return "";
    }

    @NonNull
    @Override
    public String getFoxAppKey() {
        return "";
    }

    @NonNull
    @Override
    public String getKSAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getQQAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getMTTAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getJYAppId() {
        return "";
    }
}
