package com.raldazo.schedulecalendar;

import android.app.Dialog;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the interstitial after the welcome step is done (shown, dismissed or not loaded):
 * closes the loading dialog and shows the permission screen's next step.
 */
public final class DismissOnResultListener implements Function0<Unit> {
    public final int kind;
    public final Dialog dialog;
    public final PermissionActivity activity;

    public DismissOnResultListener(int kind, Dialog dialog, PermissionActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The dialog may already be closed by the time this runs, so it is dismissed only while it
        // is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A finishing screen is not advanced, so no step is shown on an activity that is closing.
        if (!activity.isFinishing()) {
            activity.showCurrentStep();
        }
        return Unit.INSTANCE;
    }
}
