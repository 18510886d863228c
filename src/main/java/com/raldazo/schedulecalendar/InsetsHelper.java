package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Hands a view's window insets to a listener; reads a view's elevation. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        // Asks for a new pass so the listener runs now, not only at the next insets change.
        ViewCompat.requestApplyInsets(view);
    }




}
