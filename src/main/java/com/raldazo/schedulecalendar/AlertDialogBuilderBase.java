/*
 * Collects dialog settings in a DialogParams and turns them into an appcompat AlertDialog with the
 * stored theme. Callers fill params between construction and create.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stands for appcompat's alert dialog builder, whose params are not public: builds the dialog from them. */
public class AlertDialogBuilderBase {
    public final Object params;
    private final int themeResId;

    public AlertDialogBuilderBase(Context context, int themeResId) {
        DialogParams dialogParams = new DialogParams();
        dialogParams.context = context;
        this.params = dialogParams;
        this.themeResId = themeResId;
    }

    public AlertDialog create() {
        // Only the title, the view and the two buttons' texts and listeners reach the dialog.
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context, themeResId);
        builder.setTitle(p.title).setView(p.view);
        builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        return builder.create();
    }
}
