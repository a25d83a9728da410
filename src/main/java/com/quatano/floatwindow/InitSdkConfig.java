/*
 * Answers the SDK layer's start-up questions (channel, app id, key, secret and service address),
 * each computed again whenever it is asked.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.BaseApplication;
import com.fentalix.sdk.join.i.IInitConfig;

/**
 * Start-up settings of the SDK layer. The secret is empty, so the start-up runs without the
 * keep-alive library's path. The service address is this machine unless the system property
 * {@code clean.sdk.url} names another.
 */
public class InitSdkConfig implements IInitConfig {
    public static final String DEFAULT_SDK_URL = "http://127.0.0.1:8080";

    @NonNull
    @Override
    public String getChannel() {
        String channel = ChannelUtil.getChannel(BaseApplication.getInstance());
        // A missing or empty channel is reported as "default".
        return channel == null || channel.isEmpty() ? "default" : channel;
    }

    @NonNull
    @Override
    public long getAppId() {
        return 0L;
    }

    @NonNull
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @NonNull
    @Override
    public String getSdkConnectionURL() {
        // The property is read on every call, so it must be set before the SDK asks for the
        // address.
        return System.getProperty("clean.sdk.url", DEFAULT_SDK_URL);
    }
}
