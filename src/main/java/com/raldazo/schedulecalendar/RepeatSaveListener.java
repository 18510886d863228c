/*
 * Adapts the birthday editor's repeat dialog to SaveRepeatListener. The editor holds a raw
 * DialogRepeatBinding and a LongRef limit, while the listener takes a RepeatDialogForm and an
 * UntilTime. All the saving is done by that listener.
 */
package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/** Save in the birthday editor's repeat dialog: the interval, weekday rule and stop rule go to the editor (as SaveRepeatListener). */
public final class RepeatSaveListener implements DialogInterface.OnClickListener {
    public final IntRef interval;
    public final Runnable callback;
    public final long openedLimit;
    public final EventActivity activity;
    public final IntRef repeatRule;
    public final DialogRepeatBinding binding;
    public final LongRef limit;
    public final int kind;

    public RepeatSaveListener(IntRef interval, Runnable callback, long openedLimit, EventActivity activity, IntRef repeatRule, DialogRepeatBinding binding, LongRef limit, int kind) {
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
        // limit is read at the tap, not when this listener is created, so changes made to it while
        // the dialog is open are saved.
        UntilTime until = new UntilTime();
        until.value = limit.element;
        // A fresh SaveRepeatListener is built for each tap and given the same dialog and button,
        // so its handling matches a direct registration.
        new SaveRepeatListener(interval, callback, openedLimit, activity, repeatRule, RepeatDialogForm.of(binding), until, kind).onClick(dialog, which);
    }
}
