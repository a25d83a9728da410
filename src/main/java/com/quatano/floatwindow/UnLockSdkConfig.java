/*
 * Gives the unlock SDK fixed ad unit ids for its full-screen video and interval ads, and no native
 * page class.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalix.sdk.join.i.IUnLockConfig;

import app.clean.ui.BaseNativeAdActivity;

/** The ad units shown on unlock; no native unlock page is set. */
public class UnLockSdkConfig implements IUnLockConfig {
    @NonNull
    @Override
    public String getUnlockFullScreenVideoAdUnitId() {
        return "240001";
    }

    @NonNull
    @Override
    public String getUnlockIntervalAdUnitId() {
        return "240002";
    }

    @Nullable
    @Override
    public Class<? extends BaseNativeAdActivity> getUnlockNativeActivityClass() {
        // Null means no native unlock activity is set, which the Nullable annotation allows.
        return null;
    }
}
