package com.raldazo.schedulecalendar;

import android.os.Parcelable;

import com.google.android.material.timepicker.MaterialTimePicker;

/** A time picker's clock (TimeFormat) and the hour and minute it opens on. */
public final class TimePickerModel {
    public final int format;
    public int hour;
    public int minute;

    public TimePickerModel(int format) {
        this.format = format;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /** The picker's own time model, as MaterialTimePicker reads it from "TIME_PICKER_TIME_MODEL". */
    public Parcelable toTimeModel() {
        // Building a picker is the way to get its model; the picker itself is dropped without
        // being shown.
        MaterialTimePicker picker = new MaterialTimePicker.Builder().setTimeFormat(format).setHour(hour).setMinute(minute).build();
        // Returns null if the arguments carry no model under this key.
        return picker.getArguments().getParcelable("TIME_PICKER_TIME_MODEL");
    }
}
