package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Opens the first reminder's choices on the editor (kind 0), once notifications may be posted. */
public final class ChooserHelper extends Lambda implements Function0 {
    public final EventActivity activity;
    public final int kind;

    public ChooserHelper(EventActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // runOnUiThread runs the step at once when already on the main thread, and otherwise posts
        // it there, whatever thread invoke is called from.
        activity.runOnUiThread(new ActivityRunnable(activity, 1));
        return Unit.INSTANCE;
    }
}
