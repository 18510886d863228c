package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog builder whose title and view may also be set through params; confirm and dismiss are its positive and negative buttons. */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * These wrappers return DialogBuilder rather than AlertDialog.Builder, so chained calls can
     * still reach setConfirmButton and setDismissButton.
     */
    public DialogBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setDismissButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        // params are applied in create(), after any direct setTitle or setView. A non-null param
        // therefore overrides an earlier direct call, and a null param leaves it in place.
        DialogParams dialogParams = params;
        if (dialogParams.title != null) {
            setTitle(dialogParams.title);
        }
        if (dialogParams.view != null) {
            setView(dialogParams.view);
        }
        return super.create();
    }
}
