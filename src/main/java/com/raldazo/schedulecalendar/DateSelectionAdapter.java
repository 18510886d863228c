package com.raldazo.schedulecalendar;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/** Hands the date picker's chosen day (millis) to the callback. */
public final class DateSelectionAdapter implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final ResultCallback callback;
    public final int kind;

    public DateSelectionAdapter(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        callback.invoke(selection);
    }
}
