/*
 * Robolectric tests of DetailsActivity, run against events saved through SyncHelper. open()
 * launches the activity with the extras it reads: the id, the open mode, the occurrence time and
 * the completed flag. It then waits for the event to load. await() idles the main looper between
 * real sleeps. The tests cover delete, mark done, the birthday title, the device-calendar line,
 * closing through the toolbar and the buttons hidden for holidays. The database singleton is
 * closed and reset after each test.
 */
package com.raldazo.schedulecalendar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract.Calendars;
import android.view.View;
import android.widget.ImageButton;

import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.stubs.DeviceCalendarProvider;
import com.google.android.material.appbar.MaterialToolbar;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /**
     * The event starts one day from now and lasts one hour. countryCode is passed through so that
     * a test can mark an event as a holiday.
     */
    private Event save(String title, int type, String countryCode) {
        Event event = new Event();
        event.setTitle(title);
        event.setStartTS(new DateTime().plusDays(1).getMillis() / 1000L);
        event.setEndTS(event.getStartTS() + 3600);
        event.setType(type);
        event.setCountryCode(countryCode);
        SyncHelper.saveEvent(context, event, false);
        return event;
    }

    /**
     * Polls up to 250 times at 20 ms each (about 5 s), idling the main looper every round so
     * posted results are delivered. The final assertTrue fails the test if the condition never
     * came true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The open mode is 1 for a task and 0 otherwise. The birthday test passes 2 through the
     * two-argument overload.
     */
    private DetailsActivity open(Event event) throws InterruptedException {
        return open(event, event.isTask() ? 1 : 0);
    }

    private DetailsActivity open(Event event, int openMode) throws InterruptedException {
        // The occurrence timestamp is the event's start, and the task is opened as not completed.
        Intent intent = new Intent(context, DetailsActivity.class)
                .putExtra("event_id", event.getId())
                .putExtra("open_event", openMode)
                .putExtra("event_occurrence_ts", event.getStartTS())
                .putExtra("is_task_completed", false);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // mEvent is filled after setup returns, so the test waits for it before reading any view.
        await(() -> activity.mEvent != null);
        return activity;
    }

    @Test
    public void deleteRemovesTheEvent() throws InterruptedException {
        Event event = save("Dentist", 0, "");
        DetailsActivity activity = open(event);
        assertEquals("Dentist", activity.getBinding().titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().icDelete.getVisibility());

        activity.getBinding().icDelete.performClick();
        // Deletion is taken as done once the activity is finishing. Only then is the database
        // checked for the id.
        await(activity::isFinishing);
        assertNull(SyncHelper.getDatabase(context).getEventOrTaskWithId(event.getId()));
    }

    @Test
    public void markDoneCompletesTheTaskOccurrence() throws InterruptedException {
        Event task = save("Call back", 1, "");
        DetailsActivity activity = open(task);
        assertEquals(View.VISIBLE, activity.getBinding().markCompletedButton.getVisibility());

        activity.getBinding().markCompletedButton.performClick();
        // There is no await here, so the click is expected to finish the activity during the click
        // itself.
        assertTrue(activity.isFinishing());
        ArrayList<Event> loaded = new ArrayList<>();
        // The window runs from 10 s before the task's start to 10 s after its end, so only this
        // one occurrence is loaded. The null query means no text filter is applied.
        DataSource.loadEvents(SyncHelper.getDataSource(context), task.getStartTS() - 10, task.getEndTS() + 10, 0L, null,
                events -> { loaded.addAll(events); return kotlin.Unit.INSTANCE; }, 28);
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).isTaskCompleted());
    }

    @Test
    public void birthdayIsTitledBirthdayDetails() throws InterruptedException {
        Event birthday = save("Ann", 0, "");
        // Sets the event's type to the id returned by loadPrimaryCache(true) and saves again, then
        // opens it with mode 2.
        birthday.setEventType(SyncHelper.getDataSource(context).loadPrimaryCache(true));
        SyncHelper.saveEvent(context, birthday, false);
        DetailsActivity activity = open(birthday, 2);
        assertEquals(context.getString(R.string.birthday) + " " + context.getString(R.string.details),
                activity.getBinding().tvTitleToolbar.getText().toString());
    }

    @Test
    public void syncedEventShowsItsDeviceCalendar() throws InterruptedException {
        // Registers the device-calendar stub under its authority and grants both calendar
        // permissions, so the app can read the calendar row inserted below.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues calendar = new ContentValues();
        calendar.put(Calendars.ACCOUNT_NAME, "me@example.org");
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, "Work");
        // The new calendar's id is parsed from the URI that insert returns, then stored in the
        // event type and in the event's source.
        long calendarId = ContentUris.parseId(context.getContentResolver().insert(Calendars.CONTENT_URI, calendar));
        long typeId = SyncHelper.getDataSource(context).insertEventType(
                new EventType(null, "Work", 0xFF3366CC, (int) calendarId, "Work", "me@example.org", 0));
        Event event = save("Standup", 0, "");
        // The source "Caldav-" plus the calendar id, together with the event type that carries
        // that calendar's id, ties the event to the inserted calendar.
        event.setSource("Caldav-" + calendarId);
        event.setEventType(typeId);
        SyncHelper.saveEvent(context, event, false);
        DetailsActivity activity = open(event);
        // The account name is expected as soon as the event has loaded, while the line below it is
        // awaited.
        assertEquals("me@example.org", activity.getBinding().calendarNameText.getText().toString());
        // The line under the account names the calendar (its event type's display name).
        await(() -> "Work".contentEquals(activity.getBinding().eventCaldavCalendarEmail.getText()));
    }

    @Test
    public void onlyTheToolbarsNavigationIconClosesTheScreen() throws InterruptedException {
        DetailsActivity activity = open(save("Dentist", 0, ""));
        MaterialToolbar toolbar = activity.getBinding().closeButton;
        assertNotNull(toolbar.getNavigationIcon());
        // Clicking the toolbar itself or the title must not close the screen.
        toolbar.performClick();
        activity.getBinding().tvTitleToolbar.performClick();
        assertFalse(activity.isFinishing());
        // The toolbar's navigation icon is drawn as an ImageButton child. Clicking each
        // ImageButton child reaches it, and that click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void holidayHidesEditAndDelete() throws InterruptedException {
        // An event saved with a country code should hide both the edit and the delete buttons.
        DetailsActivity activity = open(save("New Year", 0, "US"));
        assertEquals(View.GONE, activity.getBinding().icEdit.getVisibility());
        assertEquals(View.GONE, activity.getBinding().icDelete.getVisibility());
    }
}
