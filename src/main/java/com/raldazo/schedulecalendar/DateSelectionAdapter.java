/*
 * Adapts a Kotlin one-argument function to Material's date picker positive-button listener, so the
 * chosen day goes straight to the function.
 */
package com.raldazo.schedulecalendar;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import kotlin.jvm.functions.Function1;

/** Hands the date picker's chosen day (millis) to the callback. */
public final class DateSelectionAdapter implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1 callback;
    public final int kind;

    public DateSelectionAdapter(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        // The boxed Long goes to the callback as it is, and whatever the callback returns is
        // dropped.
        callback.invoke(selection);
    }
}
