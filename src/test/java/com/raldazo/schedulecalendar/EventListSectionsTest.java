/*
 * Robolectric tests that save events through SyncHelper, build EventListActivity as an event list
 * (is_task false) and check the rows its adapter holds or the views it binds. Each test writes
 * events into the shared EventsDatabase first, so the activity reads them when it is set up. After
 * every test the database is closed and the static db field is set to null.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.raldazo.schedulecalendar.ui.activity.EventListActivity;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The event list screen's rows: 20 years back to a year ahead, in month and day sections. */
@RunWith(RobolectricTestRunner.class)
public class EventListSectionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        // The field is cleared as well as closed, so a later getInstance call does not find the
        // closed instance still held there.
        EventsDatabase.db = null;
    }

    private void save(String title, DateTime start) {
        Event event = new Event();
        event.setTitle(title);
        // Start and end timestamps are stored in seconds, so Joda's milliseconds are divided by
        // 1000.
        event.setStartTS(start.getMillis() / 1000L);
        // Every saved event lasts one hour, 3600 seconds after its start.
        event.setEndTS(event.getStartTS() + 3600);
        SyncHelper.saveEvent(context, event, false);
    }

    @Test
    public void savedEventsComeInMonthAndDaySectionsWithThePastMarked() {
        // Fixing the time at noon keeps each shifted start well inside its day, so its day section
        // does not depend on the hour the test runs.
        DateTime today = new DateTime().withTime(12, 0, 0, 0);
        save("Past review", today.minusMonths(2));
        save("Standup", today);
        // Two years ahead falls outside the window the list covers, so this event is expected to
        // add no rows.
        save("Far future", today.plusYears(2));

        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class,
                new Intent(context, EventListActivity.class).putExtra("is_task", false)).setup().get();
        List<ListItem> rows = ((EventListAdapter) activity.getBinding().recyclerView.getAdapter()).getListItems();

        // Six rows come from two visible events, each with its own month header, day header and
        // event row; the far-future event adds nothing.
        assertEquals(6, rows.size());
        assertTrue(rows.get(0) instanceof ListSectionMonth);
        // The day section two months back is flagged as past.
        assertTrue(((ListSectionDay) rows.get(1)).isPastSection());
        assertEquals("Past review", ((ListEvent) rows.get(2)).getTitle());
        assertTrue(rows.get(3) instanceof ListSectionMonth);
        ListSectionDay todaySection = (ListSectionDay) rows.get(4);
        // Today's section is flagged as today but not as past, even though noon may already be
        // over.
        assertTrue(todaySection.isToday());
        assertFalse(todaySection.isPastSection());
        assertEquals("Standup", ((ListEvent) rows.get(5)).getTitle());
    }

    @Test
    public void aPastEventsTitleIsDimmed() {
        save("Past review", new DateTime().minusMonths(2));
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class,
                new Intent(context, EventListActivity.class).putExtra("is_task", false)).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        // Position 2 is the past event's row, after its month and day headers.
        TextView title = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.event_item_title);
        // A dimmed title is the adapter's primary text colour with alpha 0.55.
        assertEquals(AdUtils.withAlpha(((EventListAdapter) list.getAdapter()).textColorPrimary, 0.55F),
                title.getCurrentTextColor());
    }
}
