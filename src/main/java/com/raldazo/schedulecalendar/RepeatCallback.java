package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

/** After the repeat dialog saves, the editor shows its dates and repeat again. */
public final class RepeatCallback implements Runnable {
    public final EventActivity activity;
    public final int kind;

    public RepeatCallback(EventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Touches views, so it must run on the main thread.
        activity.refreshDateTimeViews();
    }
}
