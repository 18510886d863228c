package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;

/** The stop rule of the birthday editor's repeat dialog (0 until a date, 1 forever, 2 a count), through RepeatDialogClickListener. */
public final class EndOptionClickListener implements View.OnClickListener {
    public final View.OnClickListener option;

    public EndOptionClickListener(DialogRepeatBinding binding, BirthdayAnniversaryActivity activity, int option) {
        // The form is wrapped once here, so every click reuses the same RepeatDialogForm and
        // listener rather than building new ones.
        this.option = new RepeatDialogClickListener(RepeatDialogForm.of(binding), activity, option);
    }

    @Override
    public void onClick(View view) {
        option.onClick(view);
    }
}
