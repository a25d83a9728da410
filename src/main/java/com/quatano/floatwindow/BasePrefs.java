package com.quatano.floatwindow;

/**
 * SharedPreferences store named by {@link #getName()}: the same as {@link BasePreferences}.
 */
public abstract class BasePrefs extends BasePreferences {
}
