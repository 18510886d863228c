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
        // Every handled kind casts activity to EventActivity, so any other type throws
        // ClassCastException. Kinds other than 0, 1, 5 and 8 do nothing.
        switch (kind) {
            case 0:
                // Kind 0 is the birthday editor's reminder row, kind 1 the event's.
            case 1: {
                // The reminder row opens the first reminder's choices.
                EventActivity eventActivity = (EventActivity) activity;
                EventEditorPartsKt.showSelectionDialog(eventActivity, eventActivity.firstSelection,
                        new ProfileSelectListener(eventActivity, eventActivity.binding, 0));
                break;
            }
            case 5: {
                // The colour row opens the palette, the event's colour preselected (ResultDispatcher 5).
                EventActivity eventActivity = (EventActivity) activity;
                DateHolder holder = new DateHolder();
                holder.value = TaskPalette.colors(eventActivity);
                // The palette is computed on this thread and carried in the holder; only the
                // dialog dispatch moves to the UI thread.
                eventActivity.runOnUiThread(new ResultDispatcher(eventActivity, eventActivity.selectedOffset, 5, holder));
                break;
            }
            case 8: {
                EventActivity eventActivity = (EventActivity) activity;
                // Both refreshes run together on the UI thread, calendar before attendees.
                eventActivity.runOnUiThread(() -> {
                    eventActivity.updateCalendarViews();
                    eventActivity.updateAttendeeViews();
                });
                break;
            }
        }
    }
}
