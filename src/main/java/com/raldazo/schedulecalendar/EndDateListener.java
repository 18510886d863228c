package com.raldazo.schedulecalendar;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import java.util.function.LongConsumer;

/**
 * The repeat dialog's until date: picks a day, never before the start (startMillis), and keeps its end
 * in the shared holder; the "until" rule is chosen with it. kind 0 serves the task, 1 the event.
 */
public final class EndDateListener implements View.OnClickListener {
    public final UntilTime until;
    public final EventActivity activity;
    public final long startMillis;
    public final RepeatDialogForm form;
    public final int kind;

    public EndDateListener(UntilTime until, EventActivity activity, long startMillis, RepeatDialogForm form, int kind) {
        this.until = until;
        this.activity = activity;
        this.startMillis = startMillis;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A pick overwrites until.value (in milliseconds) before the date text and the "until"
        // radio are updated from it.
        pick(activity, startMillis, until.value, end -> {
            until.value = end;
            form.textUntilDate.setText(new DateTime(until.value).toString(DateTimeFormat.mediumDate()));
            DebugLog.showRadioDialog(form, activity, form.radioUntilDate, false);
        });
    }

    /** Shows the date picker at the current end (never before the start); a picked day hands on its last second, not before the start. */
    public static void pick(EventActivity activity, long startMillis, long current, LongConsumer picked) {
        DatePickerBuilder builder = DatePickerBuilder.datePicker();
        builder.titleTextResId = R.string.repeat;
        // The picker opens on the later of the current end and the start, so it never opens before
        // the start.
        DateTime shown = new DateTime(Math.max(current, startMillis));
        // MaterialDatePicker selections are UTC midnights, so the local date is turned into one to
        // highlight the same calendar day.
        builder.selection = new DateTime(shown.getYear(), shown.getMonthOfYear(), shown.getDayOfMonth(), 0, 0, DateTimeZone.UTC).getMillis();
        MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            DateTime day = new DateTime(selection, DateTimeZone.UTC);
            // The picked day keeps the start's time zone and is set to 23:59:59. For example,
            // picking the 10th gives the 10th at 23:59:59 local time.
            long end = new DateTime(startMillis).withDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()).withTime(23, 59, 59, 0).getMillis();
            // A day before the start is clamped to the start itself.
            picked.accept(Math.max(end, startMillis));
        });
        picker.show(activity.getSupportFragmentManager(), "DATE_PICKER");
    }
}
