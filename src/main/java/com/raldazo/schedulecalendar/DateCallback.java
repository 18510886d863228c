package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** The day picked in the start date picker (millis at UTC midnight) moves the start there, keeping its time and the duration. */
public final class DateCallback extends Lambda implements Function1 {
    public final EventActivity activity;
    public final int kind;

    public DateCallback(EventActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object selection) {
        // The picker gives UTC midnight, so reading it in UTC gives the picked day in any time
        // zone.
        DateTime day = new DateTime(((Number) selection).longValue(), DateTimeZone.UTC);
        // The duration is taken before the start moves. Example: 10:00 to 11:30 on any new day
        // still ends at 11:30.
        long duration = activity.endDateTime.getMillis() - activity.selectedDateTime.getMillis();
        // withDate keeps the time of day and the zone of the old start.
        activity.selectedDateTime = activity.selectedDateTime.withDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
        activity.endDateTime = activity.selectedDateTime.plus(duration);
        activity.refreshDateTimeViews();
        return Unit.INSTANCE;
    }
}
