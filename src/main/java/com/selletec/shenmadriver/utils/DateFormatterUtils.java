/*
 * Formats second-based timestamps with SimpleDateFormat in the China locale and the default time
 * zone, turning nearby days into relative labels.
 */
package com.selletec.shenmadriver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，时间戳单位都是秒。
 */
public class DateFormatterUtils {

    private static String format(String pattern, long seconds) {
        // Multiplying by 1000 converts seconds to the milliseconds Date expects; a new formatter
        // per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    // 今天/昨天/明天HH:mm，其它日期MM-dd HH:mm
    public static String getTodayOrYesterday(long time) {
        String day = format("yyyy-MM-dd", time);
        long now = System.currentTimeMillis() / 1000;
        // Each branch formats a whole day string and compares it with today's, or with now shifted
        // 86400 seconds back or forward; a stamp of now - 86400 yields 昨天 and its HH:mm.
        if (day.equals(format("yyyy-MM-dd", now))) {
            return "今天 " + format("HH:mm", time);
        } else if (day.equals(format("yyyy-MM-dd", now - 24 * 3600))) {
            return "昨天 " + format("HH:mm", time);
        } else if (day.equals(format("yyyy-MM-dd", now + 24 * 3600))) {
            return "明天 " + format("HH:mm", time);
        }
        return format("MM-dd HH:mm", time);
    }

    // "yyyy-MM-dd" -> 当天0点的时间戳（秒）
    public static String dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000 + "";
    }

    public static String dateTime(String time) {
        return format("yyyy-MM-dd HH:mm", Long.parseLong(time));
    }

    public static String dateTimeWithSeconds(String time) {
        return format("yyyy-MM-dd HH:mm:ss", Long.parseLong(time));
    }
}
