package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 0, posted to a text field that has focus: the keyboard opens for it. */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted rather than called at once, since the view must be attached and focused for the
        // keyboard to open.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
