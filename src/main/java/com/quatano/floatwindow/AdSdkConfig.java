/*
 * Answers the ad SDK's IAdSDKConfig queries with fixed literals. TT, Du, KS, QQ and MTT get short
 * non-blank names, while Adsgreat, Fox (key and secret) and JY get "". Nothing is read from
 * resources or the build, so changing an id means editing its getter, and every value must stay
 * non-null under @NonNull.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.i.IAdSDKConfig;

/**
 * The ad networks' app ids. AdManager creates an adapter for each network with an id; the networks here are
 * the stand-ins in stubs/, which take any id, so each live network (TT, QQ, Du, KS, MTT) gets a placeholder id.
 */
public class AdSdkConfig implements IAdSDKConfig {
    @NonNull
    @Override
    public String getTTAppId() {
        return "tt-app";
    }

    @NonNull
    @Override
    public String getDuAppId() {
        return "du-app";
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
        return "ks-app";
    }

    @NonNull
    @Override
    public String getQQAppId() {
        return "qq-app";
    }

    @NonNull
    @Override
    public String getMTTAppId() {
        return "mtt-app";
    }

    @NonNull
    @Override
    public String getJYAppId() {
        return "";
    }
}
