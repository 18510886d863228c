/*
 * Robolectric tests of event search over the local database. Each test saves three events three
 * days ahead, with different titles, locations and descriptions. One test calls
 * DataSource.loadEvents directly and collects the results through its Kotlin callback. The other
 * types into SearchActivity's input and reads the adapter's items or the empty view.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The search screen's query as SearchTextWatcher runs it: ±20 years, mask 12, the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /**
     * Each event starts three days from now, lasts one hour and has no reminder. start and end are
     * in seconds.
     */
    private void save(String title, String location, String description) {
        Event event = new Event();
        event.setTitle(title);
        event.setLocation(location);
        event.setDescription(description);
        event.setStartTS(new DateTime().plusDays(3).getMillis() / 1000L);
        event.setEndTS(event.getStartTS() + 3600);
        SyncHelper.saveEvent(context, event, false);
    }

    @Test
    public void aWordInOneOfThreeEventsFindsJustThatOne() {
        save("Team lunch", "Cafe", "");
        save("Checkup", "Clinic", "bring the Dentist forms");
        save("Gym", "Downtown", "leg day");

        ArrayList<Event> found = new ArrayList<>();
        // The window is 20 years either side of now, in seconds. The lower-case query "dentist"
        // must match "Dentist" in Checkup's description, so the match is expected to ignore case
        // and to read descriptions. The callback returns Kotlin's Unit because it is a Kotlin
        // function type implemented in Java. The assertions that follow expect it to have run
        // before loadEvents returns.
        DataSource.loadEvents(SyncHelper.getDataSource(context), new DateTime().minusYears(20).getMillis() / 1000L,
                new DateTime().plusYears(20).getMillis() / 1000L, 0L, "dentist",
                events -> { found.addAll(events); return kotlin.Unit.INSTANCE; }, 12);
        assertEquals(1, found.size());
        assertEquals("Checkup", found.get(0).getTitle());
    }

    @Test
    public void theSearchScreenListsTheMatchAndShowsNothingFoundForNone() {
        save("Team lunch", "Cafe", "");
        save("Checkup", "Clinic", "bring the Dentist forms");
        save("Gym", "Downtown", "leg day");
        com.raldazo.schedulecalendar.ui.activity.SearchActivity activity =
                org.robolectric.Robolectric.buildActivity(com.raldazo.schedulecalendar.ui.activity.SearchActivity.class).setup().get();

        // The assertions run right after setText with no waiting, so the list is expected to be
        // filled during the text change itself.
        activity.getBinding().searchInput.setText("dentist");
        java.util.List<com.raldazo.schedulecalendar.models.ListItem> rows =
                ((EventListAdapter) activity.getBinding().recyclerView.getAdapter()).getListItems();
        // One match gives three list items, with the matching event at index 2, after two items
        // the adapter places before it.
        assertEquals(3, rows.size());
        assertEquals("Checkup", ((com.raldazo.schedulecalendar.models.ListEvent) rows.get(2)).getTitle());

        activity.getBinding().searchInput.setText("opera");
        // A word that matches none of the three events must make the empty view visible.
        assertEquals(android.view.View.VISIBLE, activity.getBinding().emptyView.getVisibility());
    }
}
