package com.android.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static DateTimeUtils instance;

    public enum DateFormats {
        ddMMMyyyy("dd MMM yyyy"),
        yyyyMMddHHmmss("yyyyMMddHHmmss");

        private final String label;

        DateFormats(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private DateTimeUtils() {

    }

    public static DateTimeUtils getInstance() {
        if (instance == null) {
            instance = new DateTimeUtils();
        }
        return instance;
    }

    /**
     * The device's short date pattern, e.g. "M/d/yy".
     */
    public static String getPattern() {
        return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
    }

    public String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The pattern of an export's "DATE, TIME" text: the device's date pattern and a 12 h or 24 h
     * time, e.g. "12/31/20, 10:15 PM" gives "M/d/yy, h:mm a" and "12/31/20, 22:15" "M/d/yy, H:mm".
     */
    public String formatDateTime(String dateTime, String devicePattern) {
        return devicePattern + (dateTime.matches(".*[AaPp][Mm]$") ? ", h:mm a" : ", H:mm");
    }

    /**
     * A date-time that does not fit the pattern throws, so the import fails instead of storing a
     * wrong date.
     */
    public long getMillisecondFromDate(Context context, String dateTime, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale);
        format.setLenient(false);
        return format.parse(dateTime).getTime();
    }

    public Date getDateFromMillisecond(long milliSeconds) {
        return new Date(milliSeconds);
    }

    /**
     * Player time as "mm:ss", e.g. 65000 ms gives "01:05".
     */
    public String calculateDuration(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * e.g. "5 minutes ago".
     */
    public String getTimeAgo(long milliSeconds) {
        return DateUtils.getRelativeTimeSpanString(milliSeconds, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
