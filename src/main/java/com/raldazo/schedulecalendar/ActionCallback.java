/*
 * Adapts the event screen's option list to a Kotlin one-argument callback. Invoking it with the
 * chosen index stores that index on the activity.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The choice of the event screen's option list (ClickActionListener 2): it becomes the current selection. */
public final class ActionCallback implements Function1<Integer, Unit> {
    public final int kind;
    public final EventActivity activity;
    public final ArrayList<?> items;

    public ActionCallback(int kind, EventActivity activity, ArrayList<?> items) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Unit invoke(Integer value) {
        // The index is stored as given, null included, with no check against the size of items.
        activity.currentSelection = value;
        return Unit.INSTANCE;
    }
}
