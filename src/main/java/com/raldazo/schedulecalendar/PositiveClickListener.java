package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

/** Kind 1: OK of the custom interval dialog confirms the typed interval. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CustomIntervalPickerDialog picker;
    public final int kind;

    public PositiveClickListener(CustomIntervalPickerDialog picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirms the interval as typed at the moment of the tap, whatever which is.
        picker.confirm();
    }
}
