/*
 * Static helpers that convert between Unix timestamps and formatted date strings using
 * SimpleDateFormat. Most methods take seconds as a string, multiply by 1000 and format with a
 * fixed or caller-supplied pattern. Formatting and parsing use the JVM's default time zone. The
 * methods differ in how they treat bad input: some return an empty string, one returns its input
 * unchanged, and others throw.
 */
package com.alvebex.wanlianhui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 获取当前的时间的长整型时间,10位(秒)
     */
    public static long getCurTimeLong() {
        long time = System.currentTimeMillis();
        // Integer division truncates rather than rounds, e.g. 1,700,000,000,999 ms becomes
        // 1,700,000,000 s.
        return time / 1000;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String timedateMM(String timetemp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Unlike the sibling methods, Long.valueOf accepts values beyond the int range; null or
        // non-digit text throws NumberFormatException.
        long toTimedate = Long.valueOf(timetemp);//直接用返回的long的时间
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     * @param type     类型
     */
    public static String timeToDate(String timetemp, String type) {
        SimpleDateFormat sdr = new SimpleDateFormat(type);
        // The input must fit in an int, or Integer.parseInt throws NumberFormatException.
        long toTimedate = Integer.parseInt(timetemp);
        // toTimedate is a long, so the multiply by 1000 is done in long arithmetic and cannot
        // overflow even at the int maximum.
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String timeHM(String timetemp) {
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        long toTimedate = Integer.parseInt(timetemp);
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }

    /**
     * 给定格式获取当前日期
     *
     * @example yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDate(String pattern) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateNowStr = sdf.format(new Date());
        return dateNowStr;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String timedate(String timetemp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long toTimedate = Integer.parseInt(timetemp);
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }


    /**
     * 获取当前的日期
     *
     * @return yyyy-MM-dd 格式的字符串
     */
    public static String getCurDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = sdf.format(new Date(System.currentTimeMillis()));
        return dateNowStr;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String yearMD(String timetemp) {
        if (timetemp == null) {
            return "";
        }
        // This length check runs before the "-" check, so a dashed string under 10 characters
        // returns "" here, whereas yearMDtime returns it as is.
        if (timetemp.length() < 10) {
            return "";
        }
        if (timetemp.contains("-")) {
            return timetemp;
        }
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // The 10-character minimum plus parseInt accept only 1,000,000,000 to 2,147,483,647
        // seconds; "3000000000" throws NumberFormatException.
        long toTimedate = Integer.parseInt(timetemp);
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String yearMDtime(String timetemp) {
        // There is no null check here, so a null argument throws NullPointerException at this
        // call.
        if (timetemp.contains("-")) {
            return timetemp;
        }
        if (timetemp.length() < 10) {
            return "";
        }
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long toTimedate = Integer.parseInt(timetemp);
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }



    /**
     * 时间戳转换成字符窜
     *
     * @param timetemp 秒
     */
    public static String timet(String timetemp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        long toTimedate = Integer.parseInt(timetemp);
        String times = sdr.format(new Date(toTimedate * 1000));
        return times;
    }

    /**
     * 时间戳转化
     */
    public static String timeStamp2Date(String timestamp, String format) {

        if (timestamp == null) {
            return "";
        }
        if (timestamp.contains("-")) {
            return timestamp;
        }
        if (timestamp.length() < 10) {
            return "";
        }

        if (timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        // A null or empty pattern falls back to the full date-and-time format.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Turns seconds into milliseconds by appending "000" to the text instead of multiplying,
        // e.g. "1234567890" becomes 1234567890000. Long.valueOf then accepts strings of up to 16
        // digits.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }


    /**
     * 日期转时间戳
     */
    public static String date2TimeStamp(String date, String format) {
        // Any failure, including an unparseable date or a null argument, is caught and reported as
        // "" instead of thrown.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Expects milliseconds, unlike the string-based methods above that take seconds.
     */
    public static String getDateToString(long milSecond, String pattern) {

        Date date = new Date(milSecond);

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);

    }


    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            // If parsing fails, date keeps its current-time value, so the method returns the
            // present time in seconds instead of signalling an error.
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }


}
