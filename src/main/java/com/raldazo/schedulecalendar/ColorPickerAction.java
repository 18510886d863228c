package com.raldazo.schedulecalendar;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** The colour picker's steps: kind 1 keeps the position tapped in the grid; kind 0 is told the dialog is shown. */
public final class ColorPickerAction extends Lambda implements Function1 {
    public final ColorOrGradientHolder holder;
    public final int kind;

    public ColorPickerAction(ColorOrGradientHolder holder, int kind) {
        super(1);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // value must be a Number, or the cast throws. Any other kind ignores value.
        if (kind == 1) {
            holder.year = ((Number) value).intValue();
        }
        return Unit.INSTANCE;
    }
}
