/*
 * Formats and parses dates with SimpleDateFormat patterns from the nested DateFormat enum or from
 * caller strings, and does simple calendar arithmetic. Each call builds its own formatter or
 * calendar, using the default locale and time zone, so no formatter state is shared between calls.
 * Parse failures are logged and give null. The sentinel inputs -1, 0 or null to the formatting
 * methods give an empty string.
 */
package com.evtato.ecomm.utils;

import com.evtato.ecomm.platformutil.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {
    private static final String TAG = "DateTimeUtil";

    public static String getDateInString(long timeInMillis, DateFormat dateFormat) {
        // -1 marks a missing time and gives an empty string; any other value, including 0, is
        // formatted.
        if (timeInMillis != -1) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getValue(), Locale.getDefault());

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            return simpleDateFormat.format(calendar.getTime());
        } else
            return "";
    }

    public static String getFormattedDateTime(DateFormat dateFormat, Date utcDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getValue(), Locale.getDefault());
        // Formatted in the device's default time zone; no conversion from UTC happens here.
        return simpleDateFormat.format(utcDate.getTime());
    }

    public static String getFormattedCurrentDateTime(DateFormat dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getValue(), Locale.getDefault());
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public static Date getParsedDate(DateFormat dateFormat, String dateString) {
        Date parsedDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getValue(), Locale.getDefault());
            // Only ParseException is caught, so an unparsable string gives null.
            parsedDate = simpleDateFormat.parse(dateString);
        } catch (ParseException parseException) {
            Logger.error(TAG, "Parse Exception for format : " + dateFormat);
        }
        return parsedDate;
    }

    public static Date dateFromString(String dateString, String format) {
        if (dateString == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Date dateObj = null;
        try {
            dateObj = formatter.parse(dateString);
        } catch (ParseException exception) {
            Logger.debug(TAG, exception.getMessage() + "");
        }
        return dateObj;
    }

    public static String convert(String date) {
        if (date == null) {
            return "";
        }
        // Input must match DATE_FORMAT1, with milliseconds and a numeric zone offset, and is
        // rewritten as day-month-year. A null input gives an empty string, but an unparsable one
        // gives null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.DATE_FORMAT1.getValue(), Locale.getDefault());
        Date dateObj = null;
        try {
            dateObj = simpleDateFormat.parse(date);
        } catch (ParseException exception) {
            Logger.debug(TAG, exception.getMessage() + "");
        }
        if (dateObj != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DETAILS_EXPIRY_FORMAT.getValue(), Locale.getDefault());
            String dateString = dateFormat.format(dateObj);
            return dateString;
        }
        return null;
    }

    public static String convert(long milliseconds) {
        // 0 is treated as no date and gives an empty string.
        if (milliseconds == 0)
            return "";
        Date date = new Date(milliseconds);
        return stringForDate(date, DateFormat.DETAILS_EXPIRY_FORMAT.getValue());
    }

    // Converts date to string date .
    public static String stringForDate(Date d, String dateFormat) {
        if (d == null)
            return "";

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatter.format(d);
    }

    // calculates date with delta days
    public static Date getCalculatedDate(Date d, int daysAhead) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Adding to DAY_OF_YEAR rolls into the next month or year, e.g. 30 December plus 3 days
        // gives 2 January. Hour, minute and second are then zeroed, but milliseconds are kept.
        cal.add(Calendar.DAY_OF_YEAR, daysAhead);
        // not relevant at all but just in case
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return new Date(cal.getTimeInMillis());
    }

    public static int getDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DATE);
    }

    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Months are zero-based, so January gives 0.
        return cal.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static int daysFromDate(Date date) {
        Calendar presentCal = Calendar.getInstance();
        Calendar passedCal = Calendar.getInstance();
        passedCal.setTime(date);

        presentCal.setTimeInMillis(presentCal.getTimeInMillis() - passedCal.getTimeInMillis());
        // Integer division truncates toward zero, so a date 36 hours ago gives 1. A date 12 hours
        // ahead gives 0, and dates further ahead give negative counts.
        return (int) (presentCal.getTimeInMillis() / (24 * 60 * 60 * 1000));
    }

    public enum DateFormat {
        /**
         * The pattern has no zone part, so values are parsed and formatted in the default time
         * zone.
         */
        UTC("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        DETAILS_EXPIRY_FORMAT("dd-MM-yyyy"),
        /**
         * Z matches a numeric offset such as +0000.
         */
        DATE_FORMAT1("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        private final String value;

        private DateFormat(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
