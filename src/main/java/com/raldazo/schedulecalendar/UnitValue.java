package com.raldazo.schedulecalendar;

import kotlin.Unit;

/** The result of a function that returns nothing: kotlin's Unit. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
