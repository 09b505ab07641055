/*
 * Converts between Date and String with SimpleDateFormat, using the default pattern when none is
 * given. It also computes time spans from now, Chinese weekday names and month differences with
 * Calendar. Parse failures come back as null rather than an exception, so callers of string2Date
 * must check for null.
 */
package com.ralveno.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] CHINESE_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state, so
        // no instance is shared between calls or threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析失败返回 null
     */
    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_PATTERN);
    }

    public static Date string2Date(String time, String pattern) {
        try {
            // parse reads from the start and ignores trailing text, so extra characters after a
            // matching prefix still parse; a null time throws NullPointerException, which is
            // caught below like a ParseException.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * (date - 现在) / unit，date 在过去时为负
     */
    public static long getTimeSpanByNow(Date date, int unit) {
        // Integer division truncates toward zero. With unit 60000, a date 90 seconds ahead gives
        // 1, and one 90 seconds ago gives -1.
        return (date.getTime() - System.currentTimeMillis()) / unit;
    }

    /**
     * @param time yyyy-MM-dd HH:mm:ss
     */
    public static String getChineseWeek(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(string2Date(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // CHINESE_WEEK, which starts at Sunday.
        return CHINESE_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * from 到 to 相差的月数
     */
    public static Integer getDifMonth(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        // Day and time are ignored and Calendar.MONTH is zero-based. From November of one year to
        // February of the next gives 1*12 + 1 - 10 = 3, and from the last day of a month to the
        // first of the next gives 1.
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }
}
