package com.raldazo.schedulecalendar;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/** Hands the date chosen in a picker (UTC millis) to an editor's callback; kind names the picker (5 end date, 6 start date, 7 the task's date). */
public final class CallbackWrapper implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1 callback;
    public final int kind;

    public CallbackWrapper(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        // kind is not read here; every picker passes its selection unchanged.
        callback.invoke(selection);
    }
}
