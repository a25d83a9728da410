/*
 * Holds the app ids, keys and connection URL given to the SDK at initialization, one field per ad
 * platform. Builder gathers values through chained setters, and build copies them into a new
 * IAdConfig. Any field without a setter call stays null.
 */
package com.fentalix.inland.sdk.iad.open;

import androidx.annotation.NonNull;

/**
 * Description: 广告初始化配置参数
 */
public class IAdConfig {


    /**
     * The fields are public, so callers can read them directly as well as through the getters
     * below.
     */
    public String ttAppId;
    public String duAppId;
    public String qqAppId;
    public String sdkConnectionURL;

    /**
     * This platform is configured with a key and secret pair instead of a single app id.
     */
    public String foxAppKey;
    public String foxAppSecret;
    public String ksAppId;
    public String jyAppId;

    public String mttAppId;

    public String adsgreatAppId;

    public String ttDPAppId;
    public String ttDPPartner;
    public String ttDpSecureKey;

    public String getAdsgreatAppId() {
        return adsgreatAppId;
    }
    public String getDuAppId() {
        return duAppId;
    }

    public String getFoxAppKey() {
        return foxAppKey;
    }

    public String getFoxAppSecret() {
        return foxAppSecret;
    }

    public String getJyAppId() {
        return jyAppId;
    }

    public String getKSAppId() {
        return ksAppId;
    }

    public String getMttAppId(){
        return mttAppId;
    }

    public String getQQAppId() {
        return qqAppId;
    }

    public String getSdkConnectionURL() {
        return sdkConnectionURL;
    }

    public String getTTAppId() {
        return ttAppId;
    }


    /**
     * Each setter stores its argument and returns this, so calls can be chained. No value is
     * validated, so build with no setter calls gives a config whose copied fields are all null.
     */
    public static class Builder {
        public String ttAppId;
        public String duAppId;
        public String qqAppId;
        public String sdkConnectionURL;

        public String foxAppKey;
        public String foxAppSecret;
        public String ksAppId;
        public String jyAppId;
        public String adsgreatAppId;
        public String mttAppId;

        /**
         * Creates a fresh IAdConfig on each call. One Builder can therefore produce several
         * configs, and later setter calls leave configs already built unchanged.
         */
        public IAdConfig build() {
            IAdConfig iAdConfig = new IAdConfig();
            iAdConfig.sdkConnectionURL = sdkConnectionURL;
            iAdConfig.ttAppId = ttAppId;
            iAdConfig.qqAppId = qqAppId;
            iAdConfig.duAppId = duAppId;
            iAdConfig.foxAppKey = foxAppKey;
            iAdConfig.foxAppSecret = foxAppSecret;
            iAdConfig.ksAppId = ksAppId;
            iAdConfig.jyAppId = jyAppId;
            iAdConfig.adsgreatAppId = adsgreatAppId;
            iAdConfig.mttAppId = mttAppId;
            return iAdConfig;
        }

        public Builder setAdsgreatAppId(String adsgreatAppId) {
            this.adsgreatAppId = adsgreatAppId;
            return this;
        }

        /**
         * The setter is spelled setMTTAppId while the matching getter is getMttAppId.
         */
        public Builder setMTTAppId(String mttAppId) {
            this.mttAppId = mttAppId;
            return this;
        }
        public Builder setDuAppId(String duAppId) {
            this.duAppId = duAppId;
            return this;
        }

        public Builder setFoxAppKey(String foxAppKey) {
            this.foxAppKey = foxAppKey;
            return this;
        }

        public Builder setFoxAppSecret(String foxAppSecret) {
            this.foxAppSecret = foxAppSecret;
            return this;
        }

        public Builder setJyAppId(String jyAppId) {
            this.jyAppId = jyAppId;
            return this;
        }

        public Builder setKsAppId(String ksAppId) {
            this.ksAppId = ksAppId;
            return this;
        }

        public Builder setQQAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setSdkConnectionURL(@NonNull String sdkConnectionURL) {
            this.sdkConnectionURL = sdkConnectionURL;
            return this;
        }

        public Builder setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

    }
}
