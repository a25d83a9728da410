/*
 * Holds an hour and minute of the day, converts them to and from a zero-padded "HH:mm" key, and
 * finds the next moment that matches.
 */
package com.fentalix.sdk.middle.open;

import java.util.Calendar;
import java.util.Locale;

/**
 * A time of day at which a push news notification is shown.
 */
public class HSCPushNewsAtTimeBean {

    public int hour;
    public int minute;

    public HSCPushNewsAtTimeBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTimeKey() {
        // Locale.US keeps the digits ASCII; hour 9 and minute 5 give "09:05", which fromTimeKey
        // parses back to the same pair.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /**
     * The next moment at or after now with this time of day.
     */
    public long nextTime(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Only a time strictly earlier than now moves to the next day: at 14:30 a 09:00 bean
        // yields 09:00 tomorrow, while a time equal to now is returned unchanged.
        if (calendar.getTimeInMillis() < now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    public static HSCPushNewsAtTimeBean fromTimeKey(String timeKey) {
        // A key without ':' throws ArrayIndexOutOfBoundsException and non-digit parts throw
        // NumberFormatException; the values are not range-checked.
        String[] parts = timeKey.split(":");
        return new HSCPushNewsAtTimeBean(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }
}
