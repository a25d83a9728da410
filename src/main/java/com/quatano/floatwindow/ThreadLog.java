/*
 * A debug logger for one tag. Each call formats its arguments with String.format in the default
 * locale and logs at debug level.
 */
package com.quatano.floatwindow;

import android.util.Log;

/**
 * Debug logging with a tag and a format string.
 */
public class ThreadLog {

    private final String tag;

    private ThreadLog(String tag) {
        this.tag = tag;
    }

    /**
     * Returns a new logger on every call, so nothing is cached per tag.
     */
    public static ThreadLog getLogger(String tag) {
        return new ThreadLog(tag);
    }

    public void log(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
