package com.raldazo.schedulecalendar;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/** The birthday editor's "until" date: a day picked (not before the start) ends the repeat at its last second. */
public final class UntilDateClickListener implements View.OnClickListener {
    public final LongHolder limit;
    public final EventActivity activity;
    public final long startMillis;
    public final DialogRepeatBinding binding;
    public final int kind;

    public UntilDateClickListener(LongHolder limit, EventActivity activity, long startMillis, DialogRepeatBinding binding, int kind) {
        this.limit = limit;
        this.activity = activity;
        this.startMillis = startMillis;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DatePickerBuilder builder = DatePickerBuilder.datePicker();
        builder.titleTextResId = R.string.repeat;
        DateTime shown = new DateTime(Math.max(limit.value, startMillis));
        builder.selection = new DateTime(shown.getYear(), shown.getMonthOfYear(), shown.getDayOfMonth(), 0, 0, DateTimeZone.UTC).getMillis();
        MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            DateTime day = new DateTime(selection, DateTimeZone.UTC);
            long end = new DateTime(startMillis).withDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()).withTime(23, 59, 59, 0).getMillis();
            limit.value = Math.max(end, startMillis);
            RepeatDialogHelper.updateUntilDate(limit, startMillis, binding);
            RepeatDialogHelper.selectEndOption(binding, activity, binding.radioUntil, false);
        });
        picker.show(activity.getSupportFragmentManager(), "DATE_PICKER");
    }
}
