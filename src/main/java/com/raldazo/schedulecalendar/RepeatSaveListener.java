package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

/** Save in the birthday editor's repeat dialog: the interval, weekday rule and stop rule go to the editor (as SaveRepeatListener). */
public final class RepeatSaveListener implements DialogInterface.OnClickListener {
    public final IntHolder interval;
    public final Runnable callback;
    public final long openedLimit;
    public final EventActivity activity;
    public final IntHolder repeatRule;
    public final DialogRepeatBinding binding;
    public final LongHolder limit;
    public final int kind;

    public RepeatSaveListener(IntHolder interval, Runnable callback, long openedLimit, EventActivity activity, IntHolder repeatRule, DialogRepeatBinding binding, LongHolder limit, int kind) {
        this.interval = interval;
        this.callback = callback;
        this.openedLimit = openedLimit;
        this.activity = activity;
        this.repeatRule = repeatRule;
        this.binding = binding;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UntilTime until = new UntilTime();
        until.value = limit.value;
        new SaveRepeatListener(interval, callback, openedLimit, activity, repeatRule, RepeatDialogForm.of(binding), until, kind).onClick(dialog, which);
    }
}
