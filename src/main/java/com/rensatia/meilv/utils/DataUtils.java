/*
 * Converts between millisecond timestamps and text. Each method builds its own SimpleDateFormat
 * with the default locale and time zone.
 */
package com.rensatia.meilv.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳与文字之间的转换
 */
public class DataUtils {

    /**
     * 把 "H:mm" 形式的营业时间换成今天该时刻的毫秒数（与 MasterSetTime 里“今天零点 + 时分”的算法一致）。
     * 解析失败返回 0。
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("H:mm", Locale.getDefault());
        try {
            Calendar hm = Calendar.getInstance();
            // Only the hour and minute of the parse are used, copied onto the current date. So
            // "9:30" gives today at 09:30:00.000 local time.
            hm.setTime(format.parse(time));
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, hm.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, hm.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒时长转成 "HH:mm:ss"（不足一小时为 "mm:ss"），如 3723000 得 "01:02:03"。
     */
    public static String generateTime(long time) {
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap at 24, so 90000000 ms gives "25:00:00". 59999 ms drops its part second
        // and gives "00:59".
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 毫秒时间戳按 pattern 格式化（本地时区）
     */
    public static String timestampToString(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * "H:mm:ss" 文字转回毫秒数（日期部分为 1970-01-01，本地时区），解析失败返回 0。
     */
    public static long stringToTimestamp(String time) {
        try {
            // The date part is the epoch in local time, so the result shifts by the zone offset:
            // "1:00:00" at UTC+8 gives -25200000.
            return new SimpleDateFormat("H:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
