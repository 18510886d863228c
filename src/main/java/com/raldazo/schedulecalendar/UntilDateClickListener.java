/*
 * Opens a date picker for the end of a repeat, starting from the current limit. The chosen end
 * goes into a LongRef that the dialog's other listeners share. The label is then refreshed and the
 * "until" option is marked.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import kotlin.jvm.internal.Ref.LongRef;

/** The birthday editor's "until" date: a day picked (not before the start) ends the repeat at its last second. */
public final class UntilDateClickListener implements View.OnClickListener {
    public final LongRef limit;
    public final EventActivity activity;
    public final long startMillis;
    public final DialogRepeatBinding binding;
    public final int kind;

    public UntilDateClickListener(LongRef limit, EventActivity activity, long startMillis, DialogRepeatBinding binding, int kind) {
        this.limit = limit;
        this.activity = activity;
        this.startMillis = startMillis;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EndDateListener.pick(activity, startMillis, limit.element, end -> {
            // The limit is stored before the two refresh calls, so updateUntilDate receives the
            // new end through the shared LongRef.
            limit.element = end;
            RepeatDialogHelper.updateUntilDate(limit, startMillis, binding);
            // Marking the until radio keeps the selected option in line with the date that was
            // just picked.
            RepeatDialogHelper.selectEndOption(binding, activity, binding.radioUntil, false);
        });
    }
}
