/*
 * Formats and parses "yyyy-MM-dd HH:mm:ss" timestamps in the device's default time zone, with a
 * fresh SimpleDateFormat on each call so no formatter is shared. It also turns millisecond spans
 * into clock or day-and-hour text.
 */
package com.peldetec.shop.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd HH:mm:ss", countdowns as "HH:mm:ss" and "d天h小时".
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    public static String getTodayDateTime() {
        return formatDate(System.currentTimeMillis());
    }

    /** The milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 when it can't be read. */
    public static long getTime(String dateTime) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String stringForTime(long millis) {
        // Negative spans show as 00:00:00. For example, 3,725,000 ms is 3725 s and shows 01:02:05.
        // Hours don't wrap at 24, so 90,000 s shows 25:00:00.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String stringForDay(long millis) {
        // Whole hours rounded down: 100,000,000 ms is 27 h, shown as 1天3小时.
        long hours = Math.max(0, millis / 3600000);
        return (hours / 24) + "天" + (hours % 24) + "小时";
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1..12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
