/*
 * Makes the Enter key confirm the custom interval picker.
 */
package com.raldazo.schedulecalendar;

import android.view.KeyEvent;
import android.view.View;

/** Enter in the custom interval dialog's number confirms it, as OK does. */
public final class IntervalKeyListener implements View.OnKeyListener {
    public final CustomIntervalPickerDialog picker;

    public IntervalKeyListener(CustomIntervalPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys return false so the field handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Enter is consumed on both press and release, but confirm runs only on release, so one
        // keystroke confirms once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            picker.confirm();
        }
        return true;
    }
}
