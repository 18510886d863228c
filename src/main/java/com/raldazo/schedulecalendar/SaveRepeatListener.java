package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * The repeat dialog's Save: the interval, the weekday rule and the stop rule (until a time in millis, a
 * count stored negated, or 0 forever) go to the editor, and the state shows them. An empty count keeps
 * the limit the dialog opened with. kind 0 serves the task, 1 the event.
 */
public final class SaveRepeatListener implements DialogInterface.OnClickListener {
    public final IntRef interval;
    public final Runnable state;
    public final long openedLimit;
    public final EventActivity activity;
    public final IntRef repeatRule;
    public final RepeatDialogForm form;
    public final UntilTime until;
    public final int kind;

    public SaveRepeatListener(IntRef interval, Runnable state, long openedLimit, EventActivity activity, IntRef repeatRule, RepeatDialogForm form, UntilTime until, int kind) {
        this.interval = interval;
        this.state = state;
        this.openedLimit = openedLimit;
        this.activity = activity;
        this.repeatRule = repeatRule;
        this.form = form;
        this.until = until;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Interval and weekday rule are saved even when the stop rule is left unchanged.
        activity.repeatInterval = interval.element;
        activity.repeatRule = repeatRule.element;
        // A null editable counts as empty, so the opened limit is kept below.
        String count = form.editRepeatCount.getText() == null ? "" : form.editRepeatCount.getText().toString().trim();
        // An interval of 0 means no repeat, so the limit is cleared whatever radio is checked.
        // With no radio checked, repeatLimit keeps its previous value.
        if (interval.element == 0 || form.radioForever.isChecked()) {
            activity.repeatLimit = 0L;
        } else if (form.radioRepeatCount.isChecked()) {
            // Counts are stored negated to tell them from until times, e.g. 5 repeats saves -5.
            activity.repeatLimit = count.isEmpty() ? openedLimit : -Long.parseLong(count);
        } else if (form.radioUntilDate.isChecked()) {
            // An until before the start is raised to the start time.
            activity.repeatLimit = Math.max(until.value, activity.startDateTime().getMillis());
        }
        // state runs last so it shows the values just stored.
        state.run();
    }
}
