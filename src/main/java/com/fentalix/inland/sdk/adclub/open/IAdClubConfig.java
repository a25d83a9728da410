/*
 * Holds per-platform identifiers for the ad SDK: one app id string per platform, plus a key and
 * secret pair for the Fox platform. Values are collected on the nested Builder with chainable
 * setters and copied over in one step by build(). The config's fields are public, so they can also
 * be read or assigned directly after building.
 */
package com.fentalix.inland.sdk.adclub.open;

public class IAdClubConfig {

    public String ttAppId;
    public String qqAppId;
    public String duAppId;
    /**
     * Fox is the only platform here that is configured with an app key and secret instead of an
     * app id.
     */
    public String foxAppKey;
    public String foxAppSecret;
    public String ksAppId;
    public String jyAppId;
    public String adsgreatAppId;
    public String mttAppId;

    /**
     * Returns the value given to Builder.setTTAppId, or null if that setter was never called.
     */
    public String getTTAppId() {

        return ttAppId;
    }

    public String getQQAppId() {

        return qqAppId;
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

    public String getKsAppId() {

        return ksAppId;
    }

    public String getJyAppId() {

        return jyAppId;
    }

    public String getAdsgreatAppId() {

        return adsgreatAppId;
    }

    public String getMttAppId() {

        return mttAppId;
    }

    /**
     * Mutable collector: each setter stores its argument and returns this so that calls can be
     * chained, and any setter left uncalled leaves its field null in the built config.
     */
    public static class Builder {
        public String ttAppId;
        public String qqAppId;
        public String duAppId;
        public String foxAppKey;
        public String foxAppSecret;
        public String ksAppId;
        public String jyAppId;
        public String adsgreatAppId;
        public String mttAppId;

        public Builder setTTAppId(String appId) {

            this.ttAppId = appId;
            return this;
        }

        public Builder setQQAppId(String appId) {

            this.qqAppId = appId;
            return this;
        }

        public Builder setDuAppId(String appId) {

            this.duAppId = appId;
            return this;
        }

        public Builder setFoxAppKey(String appkey) {

            this.foxAppKey = appkey;
            return this;
        }

        public Builder setFoxAppSecret(String appSecret) {

            this.foxAppSecret = appSecret;
            return this;
        }

        public Builder setKsAppId(String appId) {

            this.ksAppId = appId;
            return this;
        }

        public Builder setJyAppId(String appId) {

            this.jyAppId = appId;
            return this;
        }

        public Builder setAdsgreatAppId(String appId) {

            this.adsgreatAppId = appId;
            return this;
        }

        public Builder setMTTAppId(String appId) {

            this.mttAppId = appId;
            return this;
        }

        /**
         * Copies every field into a new config, so later builder calls do not change configs
         * already built, and one builder can produce several configs.
         */
        public IAdClubConfig build() {

            IAdClubConfig adClubConfig = new IAdClubConfig();
            adClubConfig.ttAppId = this.ttAppId;
            adClubConfig.qqAppId = this.qqAppId;
            adClubConfig.duAppId = this.duAppId;
            adClubConfig.foxAppKey = this.foxAppKey;
            adClubConfig.foxAppSecret = this.foxAppSecret;
            adClubConfig.ksAppId = this.ksAppId;
            adClubConfig.jyAppId = this.jyAppId;
            adClubConfig.adsgreatAppId = this.adsgreatAppId;
            adClubConfig.mttAppId = this.mttAppId;
            return adClubConfig;
        }
    }
}
