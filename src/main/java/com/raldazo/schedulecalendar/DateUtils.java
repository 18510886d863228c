package com.raldazo.schedulecalendar;

import org.joda.time.DateTime;

/** Day codes (yyyyMMdd, local time). */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The day is taken in the device's default time zone.
     */
    public static String todayCode() {
        return new DateTime().toString("YYYYMMdd");
    }

    /** The day code of a time in seconds. */
    public static String formatDate(long ts) {
        // The time is in seconds; the default time zone decides the day.
        return new DateTime(ts * 1000L).toString("YYYYMMdd");
    }

    // The reminder's day checks and the list titles.


    /** The local date and time of a time in seconds. */
    public static DateTime toDateTime(long ts) {
        return new DateTime(ts * 1000L);
    }

    /** The date as the device writes it in full, with the year. */
    public static String formatDate(android.content.Context context, DateTime dateTime) {
        return android.text.format.DateUtils.formatDateTime(context, dateTime.getMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }

    // The list rows (EventListItemBinder)
    /** The start of the day of a day code (yyyyMMdd). */
    public static DateTime parseDate(String dayCode) {
        // Gives local midnight; a malformed code throws IllegalArgumentException.
        return org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(dayCode);
    }
}
