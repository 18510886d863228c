package com.raldazo.schedulecalendar;

import android.view.View;

/** The title and the content view that a DialogBuilder puts on its dialog when it is created. */
public final class DialogParams {
    public CharSequence title;
    public View view;
}
