package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** The day picked for a birthday or anniversary becomes its date (as DateCallback does for the other editors). */
public final class DateSelectionCallback extends Lambda implements Function1 {
    public final DateCallback callback;

    public DateSelectionCallback(BirthdayAnniversaryActivity activity, int kind) {
        super(1);
        // Only compiles while BirthdayAnniversaryActivity is an EventActivity; the start keeps its
        // time and duration.
        this.callback = new DateCallback(activity, kind);
    }

    @Override
    public Object invoke(Object selection) {
        return callback.invoke(selection);
    }
}
