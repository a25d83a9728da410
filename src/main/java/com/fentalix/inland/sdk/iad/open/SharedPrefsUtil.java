/*
 * Static helpers that read and write typed values in the app-private SharedPreferences file named
 * IAD_CACHE; only getPrefs takes another file name. Each getter falls back to its default, or null
 * for strings, when the preferences are unavailable or the key is unset, and each put returns
 * false when they are unavailable. Writes go through commit, which finishes the disk write before
 * returning and reports whether it succeeded, so every put blocks its caller until then.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsUtil {

    public static final SharedPreferences getCachePrefs(Context context){
        return getPrefs(context, "IAD_CACHE");
    }

    public static final SharedPreferences getPrefs(Context context, String name){
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name){
        SharedPreferences prefs = getCachePrefs(context);
        // Returns null both for an unset key and for unavailable preferences.
        return prefs != null ? prefs.getString(name,null) :null;
    }

    public static boolean putString(Context context, String name, String value){
        SharedPreferences prefs = getCachePrefs(context);
        // A null or empty key is rejected with false before anything is written; a null value
        // passed to putString removes the key.
        if(prefs == null || TextUtils.isEmpty(name)){
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, value);
        return editor.commit();
    }

    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences pref = getCachePrefs(context);
        if (pref != null) {
            SharedPreferences.Editor ed = pref.edit();
            ed.putFloat(key, value);
            return ed.commit();
        } else {
            return false;
        }
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences pref = getCachePrefs(context);
        return null != pref?pref.getFloat(key, defaultValue):defaultValue;
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences pref = getCachePrefs(context);
        if (pref != null) {
            SharedPreferences.Editor ed = pref.edit();
            ed.putLong(key, value);
            return ed.commit();
        } else {
            return false;
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences pref = getCachePrefs(context);
        if (pref != null) {
            // getLong throws ClassCastException if the key holds another type, such as a value
            // written through putInt.
            return pref.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences pref = getCachePrefs(context);
        if (pref != null) {
            SharedPreferences.Editor ed = pref.edit();
            ed.putInt(key, value);
            return ed.commit();
        } else {
            return false;
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = getCachePrefs(context);
        if (pref != null) {
            return pref.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = getCachePrefs(context);
        return null != pref?pref.getBoolean(key, defaultValue):defaultValue;
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = getCachePrefs(context);
        if(null != pref) {
            SharedPreferences.Editor ed = pref.edit();
            ed.putBoolean(key, value);
            return ed.commit();
        } else {
            return false;
        }
    }
}
