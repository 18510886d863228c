package com.raldazo.schedulecalendar;

import com.google.android.material.datepicker.MaterialDatePicker;

/** The editors' date picker settings, built into a MaterialDatePicker (a title text or resource, the day shown first in UTC millis). */
public final class DatePickerBuilder {
    public CharSequence titleText;
    public int titleTextResId;
    public Long selection;

    public static DatePickerBuilder datePicker() {
        return new DatePickerBuilder();
    }

    public static DatePickerBuilder create() {
        return new DatePickerBuilder();
    }

    public MaterialDatePicker<Long> build() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // A non-zero resource id wins over titleText.
        if (titleTextResId != 0) {
            builder.setTitleText(titleTextResId);
        } else {
            builder.setTitleText(titleText);
        }
        // A null selection opens the picker with no day chosen.
        builder.setSelection(selection);
        return builder.build();
    }
}
