/*
 * Stores lock-screen and unlock-ad settings through BasePreferences under the name from getName,
 * with one key per setting and a setter and getter for each. Two lists are written as text: the
 * lock order as a Gson JSON array, and the unlock ad types as comma-separated numbers. Each of
 * these is parsed back by its getter. Getters return 0, false, null or an empty array when a key
 * is unset. The methods at the end forward to the main setters and getters under the other names.
 */
package com.fentalix.inland.sdk.iad.open;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatano.floatwindow.BasePreferences;

import java.util.List;

public class LockConfig extends BasePreferences {

    public LockConfig() {
        super();
    }

    @NonNull
    @Override
    public String getName() {
        // Name handed to BasePreferences; every key below is read and written under it.
        return "IAD_LOCK";
    }

    /**
     * 设置解锁界面上广告将按照设置的顺序展示
     *
     * @param orderTypes 广告类型
     */
    public void setLockOrder(List<Integer> orderTypes) {
        // A null or empty list is stored as an empty string, and getLockOrder turns that back into
        // null, not an empty list. Example: the list 2, 1 is stored as the JSON text [2,1].
        if (orderTypes == null || orderTypes.isEmpty()) {
            put("LOCK_ORDER", "");
        } else {
            String ordersJson = new Gson().toJson(orderTypes);
            put("LOCK_ORDER", ordersJson);
        }
    }

    /**
     * 设置锁屏电池功能开关
     *
     * @param enabled true允许
     */
    public void setLockBatteryEnabled(boolean enabled) {
        put("LOCK_BATTERY_ENABLE", enabled);
    }

    /**
     * 设置关闭解锁界面上的设置按钮入口
     *
     * @param disabled true关闭
     */
    public void setLockSettingDisabled(boolean disabled) {
        put("LOCK_SETTING_DISABLE", disabled);
    }

    /**
     * 设置锁屏保护时间
     *
     * @param time 保护时间
     */
    public void setLockProtectTime(long time) {
        put("LOCK_PROTECT_TIME", time);
    }


    /**
     * 获取锁屏间隔时间
     *
     * @return 间隔时间
     */
    public long getLockIntervalTime() {
        return getLong("LOCK_INTERVAL_TIME", 0);
    }

    /**
     * 获取设置展示广告顺序
     *
     * @return 广告索引
     */
    public List<Integer> getLockOrder() {
        String orderTypes = getString("LOCK_ORDER", "");
        // Empty text, including the default when the key is unset, yields null, so callers must
        // handle null as well as a list.
        if (TextUtils.isEmpty(orderTypes)) {
            return null;
        }
        return new Gson().fromJson(orderTypes, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * 获取锁屏保护时间
     *
     * @return 保护时间
     */
    public long getLockProtectTime() {
        return getLong("LOCK_PROTECT_TIME", 0);
    }

    /**
     * 是否关闭解锁界面上的设置按钮入口
     *
     * @return true关闭
     */
    public boolean isLockSettingDisabled() {
        return getBoolean("LOCK_SETTING_DISABLE", false);
    }

    /**
     * 是否启动解锁广告功能
     *
     * @return 是否启动
     */
    public boolean isUnlockAdEnabled() {
        return getBoolean("UNLOCK_AD_ENABLE", false);
    }

    /**
     * 获取间隔解锁次数
     *
     * @return 间隔次数
     */
    public int getUnlockAdIntervalCount() {
        return getInt("UNLOCK_AD_INTERVAL_COUNT", 0);
    }

    /**
     * 获取解锁广告类型
     *
     * @return 广告索引
     */
    public int[] getUnlockAdTypes() {
        // Parses the text written by setUnlockAdTypes back into numbers. Example: "3,1,4" gives
        // the array 3, 1, 4. Any part that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        String typeStr = getString("UNLOCK_AD_TYPES", null);
        if (typeStr == null || typeStr.isEmpty()) {
            return new int[0];
        }
        String[] strs = typeStr.split(",");
        int[] nums = new int[strs.length];
        for (int i = 0; i < strs.length; i++) {
            nums[i] = Integer.parseInt(strs[i]);
        }
        return nums;
    }

    /**
     * 获取自定义锁屏间隔时间
     *
     * @return 间隔时间
     */
    public long getCustomLockIntervalTime() {
        return getLong("CUSTOM_LOCK_INTERVAL_TIME", 0);
    }

    /**
     * 设置锁屏间隔时间
     *
     * @param intervalTime 间隔时间
     */
    public void setLockIntervalTime(long intervalTime) {
        put("LOCK_INTERVAL_TIME", intervalTime);
    }

    /**
     * 锁屏电池功能是否开启
     *
     * @return 是否允许
     */
    public boolean isLockBatteryEnabled() {
        return getBoolean("LOCK_BATTERY_ENABLE", false);
    }

    /**
     * 设置自定义锁屏保护时间
     *
     * @param time 保护时间
     */
    public void setCustomLockProtectTime(long time) {
        put("CUSTOM_LOCK_PROTECT_TIME", time);
    }

    /**
     * 获取自定义锁屏保护时间
     *
     * @return 保护时间
     */
    public long getCustomLockProtectTime() {
        return getLong("CUSTOM_LOCK_PROTECT_TIME", 0);
    }

    /**
     * 开启解锁广告
     *
     * @param unlockAdEnabled true开启
     */
    public void setUnlockAdEnabled(boolean unlockAdEnabled) {
        put("UNLOCK_AD_ENABLE", unlockAdEnabled);
    }

    /**
     * 设置自定义锁屏间隔时间
     *
     * @param time 间隔时间
     */
    public void setCustomLockIntervalTime(long time) {
        put("CUSTOM_LOCK_INTERVAL_TIME", time);
    }

    /**
     * 开启自定义锁屏
     *
     * @param customLockEnabled true开启
     */
    public void setCustomLockEnabled(boolean customLockEnabled) {
        put("CUSTOM_LOCK_ENABLE", customLockEnabled);
    }

    /**
     * 自定义锁屏是否开启
     *
     * @return true开启
     */
    public boolean isCustomLockEnabled() {
        return getBoolean("CUSTOM_LOCK_ENABLE", false);
    }

    /**
     * 设置间隔多少次解锁界面展示一次广告
     *
     * @param unlockAdIntervalCount 间隔多少次解锁界面展示一次广告
     */
    public void setUnlockAdIntervalCount(int unlockAdIntervalCount) {
        put("UNLOCK_AD_INTERVAL_COUNT", unlockAdIntervalCount);
    }

    /**
     * 设置解锁广告类型
     *
     * @param types 广告索引
     */
    public void setUnlockAdTypes(int[] types) {
        // A null or empty array returns without writing, so the types stored before stay in place.
        if (types == null || types.length == 0) {
            return;
        }
        StringBuilder type = new StringBuilder();
        for (int i : types) {
            type.append(i).append(",");
        }
        // Removes the comma the loop leaves at the end. Example: the array 3, 1 builds "3,1," and
        // "3,1" is stored.
        type.deleteCharAt(type.length() - 1);
        put("UNLOCK_AD_TYPES", type.toString());
    }

    // The names the callers use.
    public void setDisableLockSetting(boolean disabled) {
        setLockSettingDisabled(disabled);
    }

    public boolean isLockSettingDisable() {
        return isLockSettingDisabled();
    }

    public void setEnableLockBattery(boolean enabled) {
        setLockBatteryEnabled(enabled);
    }

    public boolean getLockBatteryEnable() {
        return isLockBatteryEnabled();
    }

    public void setUnlockAdEnable(boolean enabled) {
        setUnlockAdEnabled(enabled);
    }

    public boolean getUnlockAdEnable() {
        return isUnlockAdEnabled();
    }

    public void setEnableCustomLock(boolean enabled) {
        setCustomLockEnabled(enabled);
    }

    public boolean getCustomLockEnable() {
        return isCustomLockEnabled();
    }

    public void updateLockIntervalTime(long time) {
        setLockIntervalTime(time);
    }

    public void updateLockProtectTime(long time) {
        setLockProtectTime(time);
    }
}
