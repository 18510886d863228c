package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the snooze delay picked in seconds as minutes (snooze_delay; -1 stays -1) and shows it
 * on the settings row.
 */
public final class SnoozeDelayCallback implements IntervalCallback {
    public final SettingActivity activity;
    public final int kind;

    public SnoozeDelayCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer seconds) {
        // -1 is passed through untouched instead of being divided; any other value is truncated to
        // whole minutes, so 90 seconds is stored as 1.
        int minutes = seconds == -1 ? -1 : seconds / 60;
        PrefUtils.putInt(activity, minutes, "snooze_delay");
        // The label is built back from the stored minutes, so it shows the truncated value that
        // was saved rather than the raw seconds picked.
        activity.getBinding().tvSnooze.setText(ToastUtils.formatDuration(activity, minutes == -1 ? -1 : minutes * 60));
        return Unit.INSTANCE;
    }
}
