/*
 * Checks DateTimeUtils on chat export timestamps. A 12-hour and a 24-hour form of one moment must
 * both convert, through the pattern formatDateTime picks, to the same epoch milliseconds. A
 * day-first dotted date must throw ParseException, and durations must print as minutes and
 * seconds.
 */
package com.android.utils;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DateTimeUtils utils = DateTimeUtils.getInstance();
    /**
     * Built in the default time zone, so the parser must yield local time for the assertions to
     * hold in any zone.
     */
    private final long expected = new GregorianCalendar(2020, Calendar.DECEMBER, 31, 22, 15).getTimeInMillis();

    @Test
    public void parses12HourExport() throws Exception {
        String dateTime = "12/31/20, 10:15 PM";
        assertEquals(expected, utils.getMillisecondFromDate(context, dateTime, utils.formatDateTime(dateTime, DateTimeUtils.getPattern())));
    }

    @Test
    public void parses24HourExport() throws Exception {
        String dateTime = "12/31/20, 22:15";
        assertEquals(expected, utils.getMillisecondFromDate(context, dateTime, utils.formatDateTime(dateTime, DateTimeUtils.getPattern())));
    }

    @Test(expected = ParseException.class)
    public void dateNotInDeviceFormatThrows() throws Exception {
        // Day-first with dots does not match the month-first format the other two inputs use, so
        // parsing throws.
        String dateTime = "31.12.20, 22:15";
        utils.getMillisecondFromDate(context, dateTime, utils.formatDateTime(dateTime, DateTimeUtils.getPattern()));
    }

    @Test
    public void durationIsMinutesAndSeconds() {
        // 65000 ms is 1 minute and 5 seconds, with each part padded to two digits.
        assertEquals("01:05", utils.calculateDuration(65000));
    }
}
