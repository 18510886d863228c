package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;

/** The day picked for a birthday or anniversary becomes its date (as DateCallback does for the other editors). */
public final class DateSelectionCallback extends KotlinLambda implements ResultCallback {
    public final DateCallback callback;

    public DateSelectionCallback(BirthdayAnniversaryActivity activity, int kind) {
        super(1);
        this.callback = new DateCallback(activity, kind);
    }

    @Override
    public Object invoke(Object selection) {
        return callback.invoke(selection);
    }
}
