package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import java.util.ArrayList;

/** An interval chip (0 never to 4 yearly) of the birthday editor's repeat dialog: its tag becomes the interval. */
public final class IntervalClickListener implements View.OnClickListener {
    public final View.OnClickListener chip;

    public IntervalClickListener(EventActivity activity, DialogRepeatBinding binding, IntHolder interval, IntHolder repeatRule, ArrayList weekdays, int index) {
        this.chip = EventEditorPartsKt.WeekdayClickListener(activity, RepeatDialogForm.of(binding), interval, repeatRule, weekdays, index);
    }

    @Override
    public void onClick(View view) {
        chip.onClick(view);
    }
}
