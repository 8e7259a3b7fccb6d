/*
 * Converts between epoch times, date strings and human-readable labels, in Chinese where the label
 * holds words. Six static SimpleDateFormat instances are shared by many methods; methods that take
 * a pattern argument create a new formatter on each call. Each variant that takes an int of
 * seconds multiplies by 1000L and delegates to its millisecond counterpart. getMillisToDate relies
 * on getDateToTime to find local midnight, then picks a label by comparing the timestamp against
 * it. The timeCalculate family turns an elapsed span into "ago" or duration text using the ONEDAY
 * constant.
 */
package com.rensatia.meilv.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期时间相关杂项
 */
public final class DateUtils {
    private static final String TAG = DateUtils.class.getSimpleName();
    public static final String HMS_PATTERN = "HH小时mm分钟ss";
    public static final String HM_PATTERN = "HH:mm";
    public static final String YMD_PATTERN = "yyyy-MM-dd";
    public static final String YMD_PATTERN2 = "yyyy/MM/dd";
    public static final String YMD_PATTERN3 = "yyyy/MM/dd HH:mm";
    public static final String MD_HMS_PATTERN = "MM-dd HH:mm";

    public static final String YMD_HMS_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD_HMS_PATTERN2 = "yyyy-MM-dd HH:mm";

    /**
     * Backs both the midnight truncation in getDateToTime and the day parsing in getDaysUnAbs and
     * getWeekDate.
     */
    private static final SimpleDateFormat mDataFormat = new SimpleDateFormat(DateUtils.YMD_PATTERN);
    private static final SimpleDateFormat mTimeFormatss = new SimpleDateFormat(DateUtils.YMD_HMS_PATTERN);
    private static final SimpleDateFormat mTimeFormat = new SimpleDateFormat(DateUtils.YMD_PATTERN3);
    private static final SimpleDateFormat mTime = new SimpleDateFormat(DateUtils.MD_HMS_PATTERN);
    private static final SimpleDateFormat hms = new SimpleDateFormat(DateUtils.HMS_PATTERN);
    private static final SimpleDateFormat hm = new SimpleDateFormat(DateUtils.HM_PATTERN);

    public static long getDateToTime(Date date) throws ParseException {
        // Formatting with yyyy-MM-dd drops the time of day, and parsing that back yields local
        // midnight. For example, 18:08 on some day becomes 00:00 of that day, in milliseconds.
        return DateUtils.mDataFormat.parse(DateUtils.mDataFormat.format(date)).getTime();

    }


    /**
     * The argument is epoch milliseconds, despite its name. The result is local midnight of that
     * day.
     */
    public static long getMillisToTime(long second) throws ParseException {

        return getDateToTime(new Date(second));

    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss. On a mismatch it throws ParseException.
     */
    public static Date getTimeToMillis(String second) throws ParseException {

        return mTimeFormatss.parse(second);

    }

    public static long getSecondsToTime(int second) throws ParseException {

        // Multiplying by 1000L promotes to long. An int multiplication would overflow past about
        // 2.1 million seconds.
        return getMillisToTime(second * 1000L);

    }

    /**
     * Picks a label by position relative to the reference day's midnight M. Later than M gives
     * "H:mm". From M minus one day up to M gives "昨天" plus the time. From M minus three days gives
     * the weekday and time. Anything older gives the full date. Tracing a timestamp of M minus 30
     * hours: ONEDAY plus it is M minus 6 hours, which is below M. Three days plus it is M plus 42
     * hours, which is at least M, so the weekday form is used.
     */
    public static String getMillisToDate(long second, Date date) throws ParseException {

        // The comparison is strict. A timestamp exactly at midnight fails here and passes the next
        // test, so it is labelled "昨天".
        if (second > getDateToTime(date)) {
            return millisecondToDate(second, "H:mm");
        } else if (ONEDAY + second >= getDateToTime(date)) {
            return "昨天" + millisecondToDate(second, "H:mm");
        } else if (3 * ONEDAY + second >= getDateToTime(date)) {

            return millisecondToDate(second, "E H:mm");
        } else {
            return millisecondToDate(second, "yyyy年M月d日 H:mm");
        }

    }

    public static String getSecondsToDate(int second, Date date) throws ParseException {

        return getMillisToDate(second * 1000L, date);
    }

    public static String getMillisToDate(long second) throws ParseException {

        Long ms = System.currentTimeMillis();

        return getMillisToDate(second, new Date(ms));

    }

    public static String getSecondsToDate(int second) throws ParseException {

        return getMillisToDate(second * 1000L);
    }

    /**
     * Builds a formatter per call because the pattern varies. A parse failure returns 0, which
     * cannot be told apart from the epoch itself.
     */
    public static long getStringToMills(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        long time;
        try {
            time = formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            time = 0;
        }

        return time;
    }

    /**
     * Parses both strings as yyyy-MM-dd and divides (start minus end) by ONEDAY, truncating toward
     * zero. For example, start three days after end gives 3, and the reverse gives -3 without abs.
     * Empty input, or a parse failure, returns 0.
     */
    public static int getDaysUnAbs(String startDate, String endDate, boolean abs) {
        int result = 0;
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                Date d1 = DateUtils.mDataFormat.parse(startDate);
                Date d2 = DateUtils.mDataFormat.parse(endDate);

                result = (int) ((d1.getTime() - d2.getTime()) / ONEDAY);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return abs ? Math.abs(result) : result;
        }
        return result;
    }

    public static int getDaysUnAbs(String startDate, String endDate) {

        return getDaysUnAbs(startDate, endDate, true);
    }

    /**
     * The ParsePosition overload returns null instead of throwing when the text does not match
     * "yyyy/MM/dd HH:mm".
     */
    public static Date strToDateLong(String strDate) {
        ParsePosition pos = new ParsePosition(0);
        return mTimeFormat.parse(strDate, pos);
    }

    /**
     * The pattern has no year, so the parsed Date takes SimpleDateFormat's default year of 1970.
     */
    public static Date strToDateLongForMd(String strDate) {
        ParsePosition pos = new ParsePosition(0);
        return mTime.parse(strDate, pos);
    }

    public static String getCurrentTime(Long timestamp) {
        return mTimeFormat.format(new Date(timestamp));
    }

    public static String getTimeForHm(Long timestamp) {
        return hm.format(new Date(timestamp));
    }

    /**
     * Treats the value as a duration, and hours are not capped at 24. For example, 3,725,000 ms
     * gives hour 1, then minute 125,000 / 60,000 = 2, then second (3,725,000 mod 60,000) / 1000 =
     * 5, which prints "1时2分5秒".
     */
    public static String getTimeForHms(Long timesamp) {
        StringBuffer sb = new StringBuffer();
        long hour = timesamp / (60 * 1000 * 60);
        sb.append(hour + "时");
        long minute = (timesamp - hour * 1000 * 60 * 60) / (60 * 1000);
        sb.append(minute + "分");
        sb.append((timesamp % (60 * 1000)) / 1000);
        sb.append("秒");
        return sb.toString();
    }
    /**
     * Uses the same split as getTimeForHms but zero-pads each part, so 3,725,000 ms gives
     * "01:02:05".
     */
    public static String getTimeForHms2(Long timesamp) {
        StringBuffer sb = new StringBuffer();
        long hour = timesamp / (60 * 1000 * 60);
        sb.append(String.format("%02d",hour) + ":");
        long minute = (timesamp - hour * 1000 * 60 * 60) / (60 * 1000);
        sb.append(String.format("%02d",minute) + ":");
        sb.append(String.format("%02d",(timesamp % (60 * 1000)) / 1000));
        sb.append("");
        return sb.toString();
    }

    public static String getCurrentTimeForMd(Long timestamp) {
        return mTime.format(new Date(timestamp));
    }
    public static String getCurrentTimeForhh(Long timestamp) {
        // Counts whole hours of a duration, truncated. For example, 5,399,999 ms gives "1".
        return  (timestamp / 1000/60/60)+"";
    }

    public static String getCurrentDate() {
        return mDataFormat.format(new Date());

    }

    public static final String[] weeks = new String[]{"周日", "周一", "周二",
            "周三", "周四", "周五", "周六"};

    public static String getWeekDate(Date data) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(data);
        // DAY_OF_WEEK runs from 1 for Sunday to 7. Subtracting 1 indexes weeks, whose entry 0 is
        // 周日.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weeks[dayOfWeek];
    }

    public static String getWeekDate(String data) {
        // This is returned when the string does not parse as yyyy-MM-dd.
        String returnString = "星期数未知";
        try {
            Date d = mDataFormat.parse(data);
            returnString = getWeekDate(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnString;
    }


    /**
     * Formats in the default time zone with a new formatter for each call.
     */
    public static String millisecondToDate(long millisecond, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date date = new Date(millisecond);

        return format.format(date);
    }

    public static String secondToDate(int second, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(second * 1000L);

        return format.format(date);
    }

    /**
     * Measures elapsed time from the timestamp to now. Under a minute, including future timestamps
     * that give a negative span, reads "刚刚". After that come whole minutes, whole hours and whole
     * days. For example, 90 minutes is 5,400,000 ms, which divided by 3,600,000 gives "1小时前".
     */
    public static String timeCalculate(long millisecond) {

        String result = "";
        long thisTime = System.currentTimeMillis() - millisecond;
        if (thisTime < 60000) {
            result = "刚刚";
        } else if (thisTime >= 60000 && thisTime < 3600000) {
            result = thisTime / 60000 + "分钟前";
        } else if (thisTime >= 3600000 && thisTime < ONEDAY) {
            result = thisTime / 3600000 + "小时前";
        } else if (thisTime >= ONEDAY) {
            result = thisTime / ONEDAY + "天前";
        }

        return result;
    }

    /**
     * Does the same as the one-argument form, but against a caller-supplied current time, which
     * makes the result repeatable.
     */
    public static String timeCalculate(long millisecond, long sysTime) {

        String result = "";
        long thisTime = sysTime - millisecond;
        if (thisTime < 60000) {
            result = "刚刚";
        } else if (thisTime >= 60000 && thisTime < 3600000) {
            result = thisTime / 60000 + "分钟前";
        } else if (thisTime >= 3600000 && thisTime < ONEDAY) {
            result = thisTime / 3600000 + "小时前";
        } else if (thisTime >= ONEDAY) {
            result = thisTime / ONEDAY + "天前";
        }

        return result;
    }
    /**
     * Keeps the default "1分钟" both under a minute and at a day or more, because neither range has
     * a branch.
     */
    public static String timeCalculate2(long millisecond, long sysTime) {

        String result = "1分钟";
        long thisTime = sysTime - millisecond;
        if (thisTime >= 60000 && thisTime < 3600000) {
            result = thisTime / 60000 + "分钟";
        } else if (thisTime >= 3600000 && thisTime < ONEDAY) {
            result = thisTime / 3600000 + "小时";
        }
        return result;
    }

    /**
     * Adds the leftover minutes to the hour case. For example, 90 minutes gives "1小时30分钟".
     */
    public static String timeCalculate3(long millisecond, long sysTime) {

        String result = "1分钟";
        long thisTime = sysTime - millisecond;
        if (thisTime >= 60000 && thisTime < 3600000) {
            result = thisTime / 60000 + "分钟";
        } else if (thisTime >= 3600000 && thisTime < ONEDAY) {
            result = thisTime / 3600000 + "小时" + (thisTime % 3600000) / 60000 + "分钟";
        }
        return result;
    }
    public static String timeCalculate4(long millisecond, long sysTime) {

        String result = "";
        long thisTime = sysTime - millisecond;

        if (thisTime < 60000) {
            result = "1分钟";
        } else if (thisTime >= 60000 && thisTime < 3600000) {
            result = thisTime / 60000 + "分钟";
        } else if (thisTime >= 3600000 && thisTime < ONEDAY) {
            result = thisTime / 3600000 + "小时" + (thisTime % 3600000) / 60000 + "分钟";
        } else if (thisTime >= ONEDAY) {
            // From a day upward it still prints total hours rather than days. For example, 26
            // hours gives "26小时0分钟".
            result = thisTime / 3600000 + "小时" + (thisTime % 3600000) / 60000 + "分钟";
        }
        return result;
    }

    /**
     * This is 86,400,000, which fits in an int. It is promoted to long wherever it meets a long
     * operand.
     */
    private static final int ONEDAY = 24 * 60 * 60 * 1000;

    public static String timeCalculate(int second) {

        return timeCalculate(second * 1000L);
    }

    public static void main(String[] args) throws Exception {

        // Parses a fixed seconds-format string and prints its relative label, truncating to int
        // seconds first.
        Date date = DateUtils.mTimeFormatss.parse("2015-12-8 18:08:00");

        System.out.print(timeCalculate((int) (date.getTime() / 1000)));

    }

    /**
     * Shows hours only when nonzero. For example, 65,000 ms gives "01:05" and 3,725,000 ms gives
     * "01:02:05". Hours are not wrapped at 24.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Reads the field in the default time zone, from a new Calendar each call.
     */
    public static int getYearInMills(long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        return c.get(Calendar.YEAR);
    }

    public static int getMonthInMills(long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDayInMills(long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns whole minutes between the two values, truncated toward zero, and negative when time
     * is later than nowTime. Unboxing a null argument throws NullPointerException.
     */
    public static long getSubMinutes(Long nowTime, Long time) {
        long minutes = (nowTime - time) / (1000 * 60);
        System.out.println("--------------相差的分钟数为" + minutes + "---------------------");
        return minutes;
    }

}
