/*
 * Holds the lock screen's texts and ad unit ids as plain in-memory fields filled by setters, while
 * the on/off switch alone is stored through PrefsUtil under LOCK_SWITCH. The switch reads the
 * application instance from BaseApplication on every call, so it works before any activity exists,
 * whereas the other fields start as null with each new LockConfig and are never saved.
 */
package com.quatano.floatwindow;

import android.content.Context;

import com.fentalix.sdk.join.BaseApplication;

/** Lock screen config: the switch (the LOCK_SWITCH setting) and the texts and ad units the SDK glue sets. */
public class LockConfig {
    public String lockUnitId;
    public String lockTitle;
    public String lockSubtitle;
    public String lockHint;
    public String unlockUnitId;
    public String unlockAction;
    public String unlockClassName;
    public String batteryUnitId;

    public static Context context() {
        return BaseApplication.getInstance();
    }

    public boolean isLockSwitch() {
        // The switch defaults to on: with nothing stored yet, a fresh install returns true.
        return PrefsUtil.getBoolean(context(), PrefsUtil.LOCK_SWITCH, true);
    }

    public void setLockSwitch(boolean lockSwitch) {
        PrefsUtil.putBoolean(context(), PrefsUtil.LOCK_SWITCH, lockSwitch);
    }

    public void setLockUnitId(String lockUnitId) {
        this.lockUnitId = lockUnitId;
    }

    public void setLockTitle(String lockTitle) {
        this.lockTitle = lockTitle;
    }

    public void setLockSubtitle(String lockSubtitle) {
        this.lockSubtitle = lockSubtitle;
    }

    public void setLockHint(String lockHint) {
        this.lockHint = lockHint;
    }

    public void setUnlockUnitId(String unlockUnitId) {
        this.unlockUnitId = unlockUnitId;
    }

    public void setUnlockAction(String unlockAction) {
        this.unlockAction = unlockAction;
    }

    public void setUnlockClassName(String unlockClassName) {
        this.unlockClassName = unlockClassName;
    }

    public void setBatteryUnitId(String batteryUnitId) {
        this.batteryUnitId = batteryUnitId;
    }
}
