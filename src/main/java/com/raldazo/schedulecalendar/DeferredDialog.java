/*
 * Builds and at once shows an alert with OK and Cancel buttons. Only OK invokes the Function0, and
 * its return value is dropped.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;

/** Tells that reminders need notifications; OK runs the given action, Cancel nothing. */
public final class DeferredDialog {
    /**
     * Already showing once the constructor returns.
     */
    public final AlertDialog dialog;

    public DeferredDialog(Activity activity, Function0 action) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.notifications_needed)
                .setPositiveButton(android.R.string.ok, (d, which) -> action.invoke())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
