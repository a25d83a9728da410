/*
 * Formats feed text: a timestamp becomes a relative-age label and a play count becomes a short
 * label, both with Chinese suffixes.
 */
package com.fentalix.inland.sdk.adcontent.open;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatter {
    public static final long MINUTE_SECONDS = 60;
    public static final long HOUR_SECONDS = 3600;
    public static final long DAY_SECONDS = 86400;
    /**
     * A month is taken as 30 days and a year as 365 days, so ages are approximate.
     */
    public static final long MONTH_SECONDS = 2592000;
    public static final long YEAR_SECONDS = 31536000;

    /**
     * Parses minute-precision text in the default time zone; unparsable text, a null result or a
     * future time returns the input unchanged. Division truncates, so an age of 5400 seconds
     * yields 1 in the hour form and 40 days yields 1 in the month form.
     */
    public static String toRelativeTime(String timeStr) {
        String time = timeStr;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            Date date = format.parse(timeStr);
            if(date == null) {
                return time;
            }
            long createTime = date.getTime();
            long now = System.currentTimeMillis();
            if(now < createTime) {
                return time;
            }
            long offset = (now - createTime) / 1000;
            if(offset < MINUTE_SECONDS) {
                time = "刚刚";
            } else if(offset < HOUR_SECONDS) {
                time = ((int)(offset / MINUTE_SECONDS)) + "分钟前";
            } else if(offset < DAY_SECONDS) {
                time = ((int)(offset / HOUR_SECONDS)) + "小时前";
            } else if(offset < MONTH_SECONDS) {
                time = ((int)(offset / DAY_SECONDS)) + "天前";
            } else if(offset < YEAR_SECONDS){
                time = ((int)(offset / MONTH_SECONDS)) + "月前";
            } else {
                time = ((int)(offset / YEAR_SECONDS)) + "年前";
            }
        } catch (Throwable e) {
            return time;
        }
        return time;
    }

    public static String formatPlayCount(int count) {
        StringBuilder playCount = new StringBuilder("播放: ");
        if(count < 0) {
            playCount.append(0);
        } else if(count < 10000) {
            playCount.append(count);
        } else {
            // Shows ten-thousands with one truncated decimal: 12345 gives 1.2, 19999 gives 1.9,
            // 10500 gives 1.0 since 500/1000 is 0, and 20000 gives 2 with no decimal.
            playCount.append(count/10000);
            int last = count%10000;
            if(last > 0) {
                playCount.append(".").append(last/1000);
            }
            playCount.append("万");
        }
        return playCount.toString();
    }
}
