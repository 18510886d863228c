package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard shown for a view. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /** A view that is already gone (null) leaves the keyboard as it is. */
    public static void hide(View view, int flags) {
        if (view == null) {
            return;
        }
        // The manager comes from the view's own context. The flags pass straight through, with 0
        // meaning none.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
