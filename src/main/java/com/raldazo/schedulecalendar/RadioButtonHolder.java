package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The notice shown when the app has moved (a stored "redirectLink"): a dialog that only its
 * button closes; the button runs the action (ClickActionHandler 12), which opens the new link.
 * As a radio option of a RadioGroupHolder it holds its button.
 */
public final class RadioButtonHolder {
    public Object dialog;
    public final Object action;
    public View button;

    /**
     * Building the holder is enough to show the dialog.
     */
    public RadioButtonHolder(Activity activity, Object action) {
        this.action = action;
        // Inflated with no parent; the dialog gives the view its window.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_redirect, null, false);
        button = view.findViewById(R.id.btnRedirect);
        button.setOnClickListener(new ClickActionHandler(this, 12));
        // Not cancelable, so back and outside taps leave it open and the button is the only way
        // on.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog = alertDialog;
        alertDialog.show();
    }
}
