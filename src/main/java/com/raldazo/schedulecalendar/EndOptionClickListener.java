package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

/** The stop rule of the birthday editor's repeat dialog: 1 forever, 2 a count, 0 until a date. */
public final class EndOptionClickListener implements View.OnClickListener {
    public final DialogRepeatBinding binding;
    public final Activity activity;
    public final int option;

    public EndOptionClickListener(DialogRepeatBinding binding, Activity activity, int option) {
        this.binding = binding;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        RadioButton chosen = option == 1 ? binding.radioForever : option == 2 ? binding.radioCount : binding.radioUntil;
        RepeatDialogHelper.selectEndOption(binding, activity, chosen, option == 2);
    }
}
