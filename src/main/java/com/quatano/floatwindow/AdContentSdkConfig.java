/*
 * Answers the content SDK's IAdContentSDKConfig queries with fixed literals; nothing is read from
 * resources or settings, and each getter must stay non-null under @NonNull.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.i.IAdContentSDKConfig;

/** The content SDK's ids; this build is registered with none. */
public class AdContentSdkConfig implements IAdContentSDKConfig {
    @NonNull
    @Override
    public String getTTDPAppId() {
        return "";
    }

    @NonNull
    @Override
    public String getTTDPAppPartner() {
        return "";
    }

    @NonNull
    @Override
    public String getTTDPSecureKey() {
        return "";
    }
}
