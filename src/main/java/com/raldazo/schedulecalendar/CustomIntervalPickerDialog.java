package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.text.Editable;

import androidx.appcompat.app.AlertDialog;

/**
 * The custom interval dialog that DialogActionHandler builds (R.layout.dialog_custom_interval_picker):
 * a number and a unit, handed to the callback in seconds on OK or Enter.
 */
public final class CustomIntervalPickerDialog {
    public final int selectedSeconds;
    public Activity activity;
    public DialogAction callback;
    public IntervalPickerBinding binding;
    public AlertDialog dialog;

    public CustomIntervalPickerDialog(int selectedSeconds) {
        this.selectedSeconds = selectedSeconds;
    }

    /** The typed number times the checked unit goes to the callback, and the dialog closes. */
    public void confirm() {
        // Empty input counts as 0 seconds; text that is not an integer makes parseInt throw
        // NumberFormatException.
        Editable text = binding.dialogCustomIntervalValue.getText();
        String value = text == null ? "" : text.toString().trim();
        int checked = binding.dialogRadioView.getCheckedRadioButtonId();
        // With no known unit checked the number is taken as seconds. Example: 2 with hours checked
        // gives 7200.
        int unit = checked == R.id.dialog_radio_days ? 86400 : checked == R.id.dialog_radio_hours ? 3600
                : checked == R.id.dialog_radio_minutes ? 60 : 1;
        callback.invoke((value.isEmpty() ? 0 : Integer.parseInt(value)) * unit);
        // The keyboard is hidden before the dialog goes; dialog is null until one has been shown.
        ViewTintHelper.hideKeyboard(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
