/*
 * Looks up the named SharedPreferences on the application context on each call and writes one key
 * per edit with apply. The value is in memory at once and reaches disk in the background.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * SharedPreferences store named by getName(), on the application context.
 */
public abstract class BasePreferences {

    @NonNull
    public abstract String getName();

    public BasePreferences() {
    }

    private SharedPreferences prefs() {
        // Utils must already hold the application, as BaseSDK.preInit sets it up.
        return Utils.getApp().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // Reading a key that was stored as another type throws ClassCastException, as
        // SharedPreferences does.
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }
}
