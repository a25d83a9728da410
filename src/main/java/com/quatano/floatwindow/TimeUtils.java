/*
 * Formats a timestamp as date, hour and minute in the default time zone and locale.
 */
package com.quatano.floatwindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date and time texts. */
public class TimeUtils {

    /** A timestamp as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long timeMillis) {
        // A new formatter is built on each call, because SimpleDateFormat keeps state while it
        // formats.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
