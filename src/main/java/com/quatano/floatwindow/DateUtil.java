/*
 * Compares the year and the day of the year in the device's default time zone.
 */
package com.quatano.floatwindow;

import java.util.Calendar;

/** Date checks. */
public class DateUtil {

    /** True when the time falls on the current calendar day. */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Both fields are needed, because the day number alone would match the same date in
        // another year.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
