package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

/** Work queued for an activity, chosen by kind; kind 8 shows the event editor's calendar again. */
public final class ActivityRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                EventActivity eventActivity = (EventActivity) activity;
                eventActivity.runOnUiThread(() -> {
                    eventActivity.updateCalendarViews();
                    eventActivity.updateAttendeeViews();
                });
                break;
            }
        }
    }
}
