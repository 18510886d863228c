package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import java.util.ArrayList;

/** An interval chip (0 never to 4 yearly) of the task editor's repeat dialog: its tag becomes the interval. */
public final class IntervalChipListener implements View.OnClickListener {
    public final View.OnClickListener chip;

    public IntervalChipListener(EventActivity activity, RepeatDialogForm form, IntHolder interval, IntHolder repeatRule, ArrayList weekdays, int index) {
        this.chip = EventEditorPartsKt.WeekdayClickListener(activity, form, interval, repeatRule, weekdays, index);
    }

    @Override
    public void onClick(View view) {
        chip.onClick(view);
    }
}
