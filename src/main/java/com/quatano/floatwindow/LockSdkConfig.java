/*
 * Answers the SDK's ILockConfig with fixed ad unit ids, one for each lock placement (splash, lock
 * screen, lock video and floating view). None of them depend on runtime state.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.i.ILockConfig;

/** The ad units of the lock screen. */
public class LockSdkConfig implements ILockConfig {
    @NonNull
    @Override
    public String getSplashUnitId() {
        return "239001";
    }

    @NonNull
    @Override
    public String getLockUnitId() {
        return "239002";
    }

    @NonNull
    @Override
    public String getLockVideoUnitId() {
        return "239003";
    }

    @NonNull
    @Override
    public String getFloatViewUnitId() {
        return "239004";
    }
}
