package com.raldazo.schedulecalendar;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: hands the custom interval picker's seconds to the interval callback (target). Kind 4:
 * keeps the custom interval dialog (target) once it shows and puts the focus on its number.
 */
public final class DialogAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public DialogAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Any kind other than 1 is handled as kind 4.
        if (kind == 1) {
            ((IntervalCallback) target).invoke((Integer) value);
        } else {
            // For kind 4, value must be the shown AlertDialog. For kind 1, it must be an Integer
            // number of seconds. Any other type throws ClassCastException.
            CustomIntervalPickerDialog picker = (CustomIntervalPickerDialog) target;
            picker.dialog = (AlertDialog) value;
            picker.binding.dialogCustomIntervalValue.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
