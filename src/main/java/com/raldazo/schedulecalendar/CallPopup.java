package com.raldazo.schedulecalendar;

import android.widget.PopupWindow;

import java.util.ArrayList;

/** The popup over a call that offers quick replies (QuickMessageItem) to send by SMS. */
public final class CallPopup extends PopupWindow {
    /**
     * Final, so the list is never replaced; only its items change.
     */
    public final ArrayList<QuickMessageItem> quickReplies = new ArrayList<>();
}
