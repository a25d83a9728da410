/*
 * Carries the settings the host passes to IAdContentSDK.initialize: a connection URL, a duAppId
 * and three ttDp values. Builder collects them through chained setters, and build copies them into
 * a new config. Any value not set stays null, and AdContentManager.init skips null values just as
 * it skips empty ones.
 */
package com.fentalix.inland.sdk.adcontent.open;

import androidx.annotation.NonNull;

public class IAdContentConfig {

    public String sdkConnectionURL;
    public String duAppId;

    /**
     * AdContentManager.init applies these three only as a group, so setting just one or two of
     * them has no effect.
     */
    public String ttDPAppId,ttDPPartner,ttDpSecureKey;

    public String getDuAppId() {
        return duAppId;
    }

    public String getSdkConnectionURL() {
        return sdkConnectionURL;
    }

    public String getTTDPAppId() {
        return ttDPAppId;
    }

    public String getTTDPPartner() {
        return ttDPPartner;
    }

    public String getTTDpSecureKey() {
        return ttDpSecureKey;
    }

    public static class Builder{

        public String sdkConnectionURL;
        public String duAppId;
        public String ttDPAppId,ttDPPartner,ttDpSecureKey;

        /**
         * Each build call returns a new instance, so later setter calls on the same Builder do not
         * change configs already built.
         */
        public IAdContentConfig build() {
            IAdContentConfig iAdContentConfig = new IAdContentConfig();
            iAdContentConfig.sdkConnectionURL = sdkConnectionURL;
            iAdContentConfig.duAppId = duAppId;
            iAdContentConfig.ttDPAppId = ttDPAppId;
            iAdContentConfig.ttDPPartner = ttDPPartner;
            iAdContentConfig.ttDpSecureKey = ttDpSecureKey;
            return iAdContentConfig;
        }

        public Builder setDuAppId(String duAppId) {
            this.duAppId = duAppId;
            return this;
        }

        public Builder setSdkConnectionURL(@NonNull String sdkConnectionURL) {
            this.sdkConnectionURL = sdkConnectionURL;
            return this;
        }

        public Builder setTTDPAppId(String ttDPAppId) {
            this.ttDPAppId = ttDPAppId;
            return this;
        }

        public Builder setTTDPPartner(String ttDPPartner) {
            this.ttDPPartner = ttDPPartner;
            return this;
        }

        public Builder setTTDPSecureKey(String ttDpSecureKey) {
            this.ttDpSecureKey = ttDpSecureKey;
            return this;
        }
    }
}
