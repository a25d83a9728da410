/*
 * Packs a timestamp's local date into one long, so days compare and order as plain numbers.
 */
package com.wikiopen.obf;

import java.util.Calendar;

/** Day numbers for once-a-day checks. */
public class TimeFormatter {

    /** The local day of a timestamp as yyyyMMdd, e.g. 20240131. */
    public static long getDayOfTimestamp(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // MONTH counts from 0, hence the plus one, so the third month adds 3 * 100. The default
        // time zone decides which day a timestamp falls on.
        return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
