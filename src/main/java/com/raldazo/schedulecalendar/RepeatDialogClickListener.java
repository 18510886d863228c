/*
 * Handles clicks on the repeat-dialog options for BirthdayAnniversaryActivity, with the mode
 * chosen at construction deciding which radio button of the RepeatDialogForm is passed to
 * DebugLog.showRadioDialog. Mode 0 passes the stop-after-date button and mode 1 the
 * stop-after-time button, both with the flag false. Every other mode passes the stop-after-count
 * button with the flag true, after null checks on the form, the activity and that button.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatDialogClickListener implements View.OnClickListener {
    public final BirthdayAnniversaryActivity activity;
    public final RepeatDialogForm binding;
    /**
     * Only 0 and 1 have their own cases; any other value, negative ones included, selects the
     * stop-after-count branch.
     */
    public final int mode;

    public RepeatDialogClickListener(RepeatDialogForm binding, BirthdayAnniversaryActivity activity, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RepeatDialogForm binding = this.binding;
                DebugLog.showRadioDialog(binding, this.activity, binding.radioButtonStopAfterDate, false);
                return;
            }
            case 1: {
                RepeatDialogForm binding = this.binding;
                DebugLog.showRadioDialog(binding, this.activity, binding.radioButtonStopAfterTime, false);
                return;
            }
            default: {
                RepeatDialogForm binding = this.binding;
                BirthdayAnniversaryActivity activity = this.activity;
                // These checks throw at once if either captured reference is null, and the message
                // carries the Kotlin receiver names.
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "$this_showEventRepeatDialog");
                MaterialRadioButton radioButtonStopAfterCount = binding.radioButtonStopAfterCount;
                Intrinsics.checkNotNullExpressionValue(radioButtonStopAfterCount, "radioButtonStopAfterCount");
                // This is the only branch that passes true as the last argument.
                DebugLog.showRadioDialog(binding, activity, radioButtonStopAfterCount, true);
                return;
            }
        }
    }
}
