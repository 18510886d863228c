package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment;

import org.joda.time.DateTime;

/**
 * Saves an event dropped on another hour slot of a week or day page: the dragged occurrence
 * (start..end, in seconds) moves to hour y of column col, keeping its minutes and length, and the
 * event is shifted by the same amount. Mode 0 comes from a day page, 1 from a week page.
 */
public final class DropTask implements Runnable {
    public final Fragment fragment;
    public final long eventId;
    public final int col;
    public final int y;
    public final long start;
    public final long end;
    public final int mode;

    public DropTask(Fragment fragment, long eventId, int col, int y, long start, long end, int mode) {
        this.fragment = fragment;
        this.eventId = eventId;
        this.col = col;
        this.y = y;
        this.start = start;
        this.end = end;
        this.mode = mode;
    }

    @Override
    public void run() {
        WeekPageFragment page = (WeekPageFragment) fragment;
        Context context = page.getContext();
        // A page that is no longer attached has no context, and then the drop is not saved.
        if (context == null) {
            return;
        }
        Event event = SyncHelper.getDatabase(context).getEventWithId(eventId);
        if (event == null) {
            return;
        }
        // start is in seconds, while Joda takes milliseconds.
        DateTime oldStart = new DateTime(start * 1000L);
        // y is clamped to 0..23, so a drop above or below the grid lands on the first or last
        // hour. For example, y = 25 with an old start of 10:15 gives 23:15 on day col of the
        // page's week.
        DateTime newStart = new DateTime(page.weekTimestamp * 1000L).plusDays(col)
                .withTime(Math.min(Math.max(y, 0), 23), oldStart.getMinuteOfHour(), 0, 0);
        // For example, moving 10:15 to hour 14 on the same day gives a shift of 14400 seconds.
        long shift = newStart.getMillis() / 1000L - start;
        // A drop on the same slot saves nothing and does not refresh.
        if (shift == 0) {
            return;
        }
        // Start and end move by the same shift, so the event keeps its length.
        event.setStartTS(event.getStartTS() + shift);
        event.setEndTS(event.getEndTS() + shift);
        SyncHelper.saveEvent(context, event, true);
        new WeekPageAction(page, 2).invoke();
    }
}
