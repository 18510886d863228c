package com.raldazo.schedulecalendar;

import org.joda.time.DateTime;

/** Day codes (yyyyMMdd, local time). */
public final class DateUtils {
    private DateUtils() {
    }

    public static String todayCode() {
        return new DateTime().toString("YYYYMMdd");
    }

    /** The day code of a time in seconds. */
    public static String formatDate(long ts) {
        return new DateTime(ts * 1000L).toString("YYYYMMdd");
    }
}
