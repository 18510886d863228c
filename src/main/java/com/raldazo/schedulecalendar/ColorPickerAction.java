package com.raldazo.schedulecalendar;

/** The colour picker's steps: kind 1 keeps the position tapped in the grid; kind 0 is told the dialog is shown. */
public final class ColorPickerAction extends KotlinLambda implements ResultCallback {
    public final ColorOrGradientHolder holder;
    public final int kind;

    public ColorPickerAction(ColorOrGradientHolder holder, int kind) {
        super(1);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            holder.year = ((Number) value).intValue();
        }
        return UnitValue.INSTANCE;
    }
}
