package com.raldazo.schedulecalendar;

import android.view.View;

/** The title and the content view that a DialogBuilder puts on its dialog when it is created. */
public final class DialogParams {
    /**
     * DialogBuilder.create applies only title and view, and skips whichever of them is null.
     */
    public CharSequence title;
    public View view;

    /** Set by a builder that resolves its texts in its own themed context (AlertDialogBuilderBase). */
    public android.content.Context context;
    public CharSequence positiveButtonText;
    public android.content.DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public android.content.DialogInterface.OnClickListener negativeButtonListener;
}
