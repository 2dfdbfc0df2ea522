package com.landaren.taltavia.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明:日期格式化。The server sends times as Unix seconds; a value of 10^11 or more is taken as
 * milliseconds, so System.currentTimeMillis() works too.
 */
public class DateUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String CN_YMD = "yyyy年MM月dd日";

    /** "yyyy-MM-dd" */
    public static String getYMD(long time) {
        return format(time, YMD);
    }

    /** "yyyy-MM-dd"; text that is not a number comes back unchanged. */
    public static String getYMD(String time) {
        return format(time, YMD);
    }

    /** "yyyy年MM月dd日" */
    public static String getEYMD(String time) {
        return format(time, CN_YMD);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getYMDWB(long time) {
        return format(time, YMD_HM);
    }

    public static String getYMDWB(String time) {
        return format(time, YMD_HM);
    }

    /**
     * The reverse of getYMD: "yyyy-MM-dd" to Unix seconds (local midnight); 0 when it cannot be
     * read.
     */
    public static long getTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(YMD, Locale.getDefault()).parse(date.trim());
            return d.getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return format(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    private static String format(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
