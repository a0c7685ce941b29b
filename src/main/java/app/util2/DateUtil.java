/*
 * Date formatting and parsing helpers built around the yyyy-MM-dd HH:mm:ss pattern. format2 and
 * parseDate share one static SimpleDateFormat, while formatWithPattern builds a new formatter on
 * each call.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 非线程安全
 */
public class DateUtil {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static String format2(Date date) {
        return dateTimeFormat.format(date);
    }

    public static Date parseDate(String time) {
        try {
            return new Date(dateTimeFormat.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the result is Date(-1), one millisecond before the epoch, instead of
        // null.
        return new Date(-1);
    }

    public static String formatTime(long timeStamp1, String formatIn) {
        Date date = new Date(timeStamp1);
        return formatWithPattern(formatIn, date);
    }

    public static String formatDateTime(Date time) {
        return null == time ? "" : formatTime(time.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatWithPattern(String input, Date date) {
        if (StringUtils.isEmpty(input)) {
            // A null or empty pattern falls back to this one, which also prints milliseconds.
            input = "yyyy-MM-dd HH:mm:ss SSS";
        }
        SimpleDateFormat format = new SimpleDateFormat(input);
        return format.format(date);
    }
}
