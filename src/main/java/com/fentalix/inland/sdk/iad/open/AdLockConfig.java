/*
 * Lock-screen and unlock-ad settings that Gson reads from snake_case keys. The getters and setters
 * copy values as they are, with no validation and no checks between fields. The class has an
 * implicit no-argument constructor, so Gson runs the field initializers: boolean keys missing from
 * the JSON stay false, missing numbers stay 0, and the array and list stay null.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdLockConfig {
    @SerializedName("disable_all")
    public boolean disableAll = false;
    @SerializedName("disable_lock_setting")
    public boolean disableLockSetting = false;
    @SerializedName("enable_custom_lock")
    public boolean enableCustomLock = false;
    @SerializedName("enable_lock_battery")
    public boolean enableLockBattery = false;
    /**
     * Has no initializer, but a missing key still leaves it false, the default for boolean fields.
     */
    @SerializedName("unlock_ad_enable")
    public boolean unlockAdEnable;
    @SerializedName("unlock_ad_interval_count")
    public int unlockAdIntervalCount;
    /**
     * Stays null when "unlock_ad_types" is absent, so readers must handle null as well as an empty
     * array.
     */
    @SerializedName("unlock_ad_types")
    public int[] unlockAdTypes;
    /**
     * Stays null when the key is absent. The order of the JSON array is kept as it is.
     */
    @SerializedName("lock_order")
    public List<Integer> lockOrder;
    /**
     * All four time fields are plain longs copied from the JSON without conversion. This class
     * does not define their unit.
     */
    @SerializedName("lock_protect_time")
    public long lockProtectTime;
    @SerializedName("lock_interval_time")
    public long lockIntervalTime;
    @SerializedName("custom_lock_protect_time")
    public long customLockProtectTime;
    @SerializedName("custom_lock_interval_time")
    public long customLockIntervalTime;
    @SerializedName("disable_download_confirm_dialog")
    public boolean disableDownloadConfirmDialog = false;

    public boolean isDisableAll() {
        return disableAll;
    }

    public void setDisableAll(boolean disableAll) {
        this.disableAll = disableAll;
    }

    public long getCustomLockProtectTime() {
        return customLockProtectTime;
    }

    public boolean isDisableLockSetting() {
        return disableLockSetting;
    }

    public void setDisableLockSetting(boolean disableLockSetting) {
        this.disableLockSetting = disableLockSetting;
    }

    public void setLockProtectTime(long lockProtectTime) {
        this.lockProtectTime = lockProtectTime;
    }

    public long getLockProtectTime() {
        return lockProtectTime;
    }

    public void setUnlockAdEnable(boolean unlockAdEnable) {
        this.unlockAdEnable = unlockAdEnable;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this config.
     */
    public int[] getUnlockAdTypes() {
        return unlockAdTypes;
    }

    public boolean isDisableDownloadConfirmDialog() {
        return disableDownloadConfirmDialog;
    }

    public boolean isEnableCustomLock() {
        return enableCustomLock;
    }

    public boolean isEnableLockBattery() {
        return enableLockBattery;
    }

    public boolean isUnlockAdEnable() {
        return unlockAdEnable;
    }

    public long getCustomLockIntervalTime() {
        return customLockIntervalTime;
    }

    public void setCustomLockProtectTime(long customLockProtectTime) {
        this.customLockProtectTime = customLockProtectTime;
    }

    public long getLockIntervalTime() {
        return lockIntervalTime;
    }

    public void setEnableCustomLock(boolean enableCustomLock) {
        this.enableCustomLock = enableCustomLock;
    }

    public void setEnableLockBattery(boolean enableLockBattery) {
        this.enableLockBattery = enableLockBattery;
    }

    public int getUnlockAdIntervalCount() {
        return unlockAdIntervalCount;
    }

    public void setCustomLockIntervalTime(long customLockIntervalTime) {
        this.customLockIntervalTime = customLockIntervalTime;
    }

    public void setDisableDownloadConfirmDialog(boolean disableDownloadConfirmDialog) {
        this.disableDownloadConfirmDialog = disableDownloadConfirmDialog;
    }

    public void setLockIntervalTime(long lockIntervalTime) {
        this.lockIntervalTime = lockIntervalTime;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that changes it changes the config.
     */
    public List<Integer> getLockOrder() {
        return lockOrder;
    }

    public void setLockOrder(List<Integer> lockOrder) {
        this.lockOrder = lockOrder;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setUnlockAdTypes(int[] unlockAdTypes) {
        this.unlockAdTypes = unlockAdTypes;
    }

    public void setUnlockAdIntervalCount(int unlockAdIntervalCount) {
        this.unlockAdIntervalCount = unlockAdIntervalCount;
    }
}
