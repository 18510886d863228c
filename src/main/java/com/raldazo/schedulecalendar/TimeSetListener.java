package com.raldazo.schedulecalendar;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/** The time picked for an interval goes to the callback in seconds (hours and minutes). */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final IntervalCallback callback;

    public TimeSetListener(IntervalCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds since midnight, e.g. 9:30 gives 9*3600 + 30*60 = 34200.
        callback.invoke(hourOfDay * 3600 + minute * 60);
    }
}
