package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the snooze picker's choice, in seconds, to the callback through DialogActionHandler kind 0; curSeconds is the one it opened with. */
public final class SnoozeSelectionCallback implements Function1<Integer, Unit> {
    public final SettingActivity activity;
    public final int curSeconds;
    public final Function1<Integer, Unit> callback;

    public SnoozeSelectionCallback(SettingActivity activity, int curSeconds, Function1<Integer, Unit> callback) {
        this.activity = activity;
        this.curSeconds = curSeconds;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Integer seconds) {
        // This cast needs callback to be an IntervalCallback; any other Function1 passed to the
        // constructor fails here with a ClassCastException.
        new DialogActionHandler(activity, curSeconds, (IntervalCallback) callback).invoke(seconds);
        return Unit.INSTANCE;
    }
}
