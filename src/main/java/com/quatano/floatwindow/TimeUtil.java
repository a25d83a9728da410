/*
 * Formats a time of day for the lock screen, following the phone's 12- or 24-hour setting.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Clock texts of the lock screen. */
public class TimeUtil {

    /** "HH:mm", or "hh:mm" when the phone uses the 12-hour clock. */
    public static String formatHourMinute(Context context, long timeMillis) {
        // "hh:mm" has no AM/PM marker, so 13:05 shows as "01:05".
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
        // A new formatter is built on each call and uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
