package com.raldazo.schedulecalendar;

import org.joda.time.DateTime;

/** Day codes (yyyyMMdd, local time). */
public final class DateUtils {
    private DateUtils() {
    }

    public static String todayCode() {
        return new DateTime().toString("YYYYMMdd");
    }
}
