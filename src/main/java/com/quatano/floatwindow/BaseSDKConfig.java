/*
 * Holds an immutable app id, key and channel, made directly or through Builder.
 */
package com.quatano.floatwindow;

/** The base SDK's identity of this app: app id, key and channel. */
public class BaseSDKConfig {
    public final long appId;
    public final String appKey;
    public final String channel;

    public BaseSDKConfig(long appId, String appKey, String channel) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }

    public static class Builder {
        /**
         * Fields that are never set keep these initial values, so build() never needs every
         * setter.
         */
        private long appId;
        private String appKey = "";
        private String channel = "";

        public Builder setAppId(long appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Each build makes a new config from the current values, and later setter calls do not
         * change configs already built.
         */
        public BaseSDKConfig build() {
            return new BaseSDKConfig(appId, appKey, channel);
        }
    }
}
