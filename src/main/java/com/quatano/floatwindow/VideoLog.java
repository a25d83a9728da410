/*
 * Static switch over android.util.Log. Nothing is written until enable() is called, which also
 * lowers the threshold to DEBUG so that all three output methods pass.
 */
package com.quatano.floatwindow;

import android.util.Log;

public class VideoLog {
    public static boolean enabled = false;
    public static int level = Log.INFO;

    public static void setLevel(int level) {
        VideoLog.level = level;
    }

    /**
     * Writes at verbose priority; because it passes at the INFO threshold, it logs whenever
     * logging is enabled at either level.
     */
    public static void debug(String tag, Object... args) {
        if (!enabled) return;
        if (args == null) return;

        if (level <= Log.INFO) {
            Log.v(tag, join(args));
        }
    }

    public static void verbose(String tag, Object... args) {
        if (!enabled) {
            return;
        }
        // 参数为空时不输出
        if (args == null) return;
        // Needs the level at DEBUG or lower, so before enable() sets DEBUG it stays silent at the
        // default INFO.
        if (level <= Log.DEBUG) {
            Log.v(tag, join(args));
        }
    }

    public static void log(String content) {
        if (!enabled) {
            return;
        }
        info("VideoLog", content);
    }

    public static void info(String tag, String content) {
        if (!enabled) {
            return;
        }
        if (content == null) return;

        if (level <= Log.INFO) {
            Log.i(tag, content);
        }
    }

    /**
     * Each argument is followed by a space and a null becomes " null ", so ("a", null) yields "a
     * null  ".
     */
    public static String join(Object... args) {
        if (args == null || args.length == 0) return "";

        StringBuilder sb = new StringBuilder();

        for (Object arg : args) {
            if (arg != null) sb.append(arg.toString());
            else sb.append(" null ");
            sb.append(" ");
        }
        return sb.toString();
    }

    public static void enable() {
        enabled = true;
        setLevel(Log.DEBUG);
    }
}
