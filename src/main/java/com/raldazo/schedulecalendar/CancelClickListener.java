package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

/** The Cancel button of the "permissions required" dialogs (kinds 0 to 2): closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither kind nor which is read; every kind just closes the dialog.
        dialog.dismiss();
    }
}
