/*
 * Exercises two-way sync between the app's event database and the device calendar provider, served
 * here by DeviceCalendarProvider. setUp inserts one owner-access calendar, adds a matching event
 * type and turns calendar sync on for that calendar. Each test then drives sync through SyncHelper
 * calls or through real screens. Screen tests run the main looper while sleeping in real time, so
 * background work can finish. After each test the database singleton is closed and its static
 * field is cleared, so every test starts from an empty store.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.stubs.DeviceCalendarProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {
    /**
     * One application context and resolver serve every provider and SyncHelper call in the class.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * Set by setUp. One test reassigns it, so that addProviderEvent inserts into a second
     * calendar.
     */
    private long calendarId;
    private long eventTypeId;

    @Before
    public void setUp() {
        // Registers the provider under its authority, so resolver calls on the Calendars, Events
        // and Reminders URIs reach it.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
        // Both permissions are granted here; withoutThePermissionSyncIsOff denies them again to
        // check that sync stops.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues calendar = new ContentValues();
        calendar.put(Calendars.ACCOUNT_NAME, "me@example.org");
        calendar.put(Calendars.ACCOUNT_TYPE, "com.example");
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, "Work");
        calendar.put(Calendars.CALENDAR_COLOR, 0xFF3366CC);
        calendar.put(Calendars.OWNER_ACCOUNT, "me@example.org");
        calendar.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        // The inserted row's URI ends in its id, which parseId reads.
        calendarId = ContentUris.parseId(resolver.insert(Calendars.CONTENT_URI, calendar));
        // The calendar's event type and the sync settings, as turning sync on leaves them.
        eventTypeId = SyncHelper.getDataSource(context).insertEventType(new EventType(null, "Work", 0xFF3366CC,
                (int) calendarId, "Work", "me@example.org", 0));
        // The synced ids are kept as a string; here it holds just this calendar's id.
        SyncHelper.getConfig(context).setSyncedCalendarIds(String.valueOf(calendarId));
        SyncHelper.getConfig(context).setCalDavSync(true);
    }

    @After
    public void closeDatabase() {
        // The static db is nulled after closing, so no closed instance stays in that field for the
        // next test.
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /**
     * Inserts a one-hour UTC event into calendarId and returns its provider id. A negative
     * reminderMinutes adds no reminder. A value such as 15 adds one alert reminder 15 minutes
     * ahead.
     */
    private long addProviderEvent(String title, long startMillis, int reminderMinutes) {
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.TITLE, title);
        values.put(Events.DTSTART, startMillis);
        values.put(Events.DTEND, startMillis + 3600_000L);
        values.put(Events.EVENT_TIMEZONE, "UTC");
        long id = ContentUris.parseId(resolver.insert(Events.CONTENT_URI, values));
        if (reminderMinutes >= 0) {
            ContentValues reminder = new ContentValues();
            reminder.put(Reminders.EVENT_ID, id);
            reminder.put(Reminders.MINUTES, reminderMinutes);
            reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            resolver.insert(Reminders.CONTENT_URI, reminder);
        }
        return id;
    }

    /**
     * Only events of the setUp event type are collected. If two events share a title, the later
     * one in the list replaces the earlier.
     */
    private Map<String, Event> appEvents() {
        Map<String, Event> byTitle = new HashMap<>();
        for (Event event : SyncHelper.getDatabase(context).getEventsWithType(eventTypeId)) {
            byTitle.put(event.getTitle(), event);
        }
        return byTitle;
    }

    /**
     * Returns null once the row is gone, which the deletion checks rely on.
     */
    private String providerTitle(long providerId) {
        try (Cursor cursor = resolver.query(ContentUris.withAppendedId(Events.CONTENT_URI, providerId),
                new String[]{Events.TITLE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void importsTheSyncedCalendarsEvents() {
        // The provider takes milliseconds; the app stores seconds, so 1_800_000_000_000 ms must
        // arrive as 1_800_000_000 and the end one hour later as 1_800_003_600.
        long standup = addProviderEvent("Standup", 1_800_000_000_000L, 15);
        addProviderEvent("Review", 1_800_100_000_000L, -1);

        SyncHelper.runSync(context);

        Map<String, Event> events = appEvents();
        assertEquals(2, events.size());
        Event event = events.get("Standup");
        assertEquals(1_800_000_000L, event.getStartTS());
        assertEquals(1_800_003_600L, event.getEndTS());
        assertEquals(15, event.getReminder1Minutes());
        assertEquals("Caldav-" + calendarId, event.getSource());
        // The import id lookup matches an id that ends in a dash and the provider id, whatever
        // comes before it.
        assertEquals(event.getId(), SyncHelper.getDatabase(context).getEventIdWithLastImportId("%-" + standup));
    }

    @Test
    public void changesGoEachWay() {
        long standup = addProviderEvent("Standup", 1_800_000_000_000L, -1);
        long review = addProviderEvent("Review", 1_800_100_000_000L, -1);
        SyncHelper.runSync(context);

        // Changed and removed in the provider, then synced as the job does.
        ContentValues values = new ContentValues();
        values.put(Events.TITLE, "Daily standup");
        resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, standup), values, null, null);
        // A rename and a delete on the provider side must both arrive in the app in a single pass.
        resolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, review), null, null);
        SyncHelper.syncCalendars(context, String.valueOf(calendarId), false);
        Map<String, Event> events = appEvents();
        // Only the renamed event remains, because Review was deleted in the provider.
        assertEquals(1, events.size());
        Event event = events.get("Daily standup");
        assertNotNull(event);

        // Edited in the app: the provider row changes.
        event.setTitle("Team standup");
        event.setReminder1Minutes(10);
        // With true, saving writes the change through to the provider row and its reminder.
        SyncHelper.saveEvent(context, event, true);
        assertEquals("Team standup", providerTitle(standup));
        try (Cursor cursor = resolver.query(Reminders.CONTENT_URI, new String[]{Reminders.MINUTES},
                Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(standup)}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(10, cursor.getInt(0));
        }

        // Added in the app: a new provider row, linked through the import id.
        Event added = new Event();
        added.setTitle("Lunch");
        added.setStartTS(1_800_200_000L);
        added.setEndTS(1_800_203_600L);
        added.setEventType(eventTypeId);
        SyncHelper.saveEvent(context, added, true);
        Event stored = SyncHelper.getDatabase(context).getEventWithId(added.getId());
        // The import id ends in a dash and the provider id, so the text after the last dash gives
        // the new row's id.
        long providerId = Long.parseLong(stored.getImportId().substring(stored.getImportId().lastIndexOf('-') + 1));
        assertEquals("Lunch", providerTitle(providerId));
        // A later full sync must find the app-added event already linked and must not import it a
        // second time, so the count stays at 2.
        SyncHelper.runSync(context);
        assertEquals(2, appEvents().size());

        // Deleted in the app: the provider row goes too.
        SyncHelper.getDataSource(context).deleteEvents(java.util.Collections.singletonList(added.getId()));
        assertNull(providerTitle(providerId));
        SyncHelper.runSync(context);
        assertEquals(1, appEvents().size());
    }

    /** A new event in the calendar chosen in the editor's calendar row goes into that device calendar. */
    @Test
    public void theCalendarChosenInTheEditorGetsTheEvent() throws Exception {
        // The editor starts with no extras, so it opens on a new event.
        EventActivity editor = Robolectric.buildActivity(EventActivity.class).setup().get();
        editor.binding.loutCalender.performClick();
        // The calendar dialog appears asynchronously; the test polls for up to 100 rounds of 20
        // ms.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView calendars = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the Work calendar in this list, as the label assertion below confirms.
        shadowOf(calendars).performItemClick(1);
        assertEquals("Work (me@example.org)", editor.binding.eventCaldavCalendarEmail.getText().toString());
        editor.binding.eventTitle.setText("Offsite");
        editor.binding.icSave.performClick();
        // Saving finishes the editor once the event is stored; the provider row is checked only
        // after that.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (Cursor cursor = resolver.query(Events.CONTENT_URI, new String[]{Events.TITLE}, Events.CALENDAR_ID + " = ?",
                new String[]{String.valueOf(calendarId)}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Offsite", cursor.getString(0));
        }
    }

    /**
     * An every-2-weeks event on Tuesdays and Thursdays, an hour long, keeps its days and its end through
     * a title change saved in the editor and the next sync pass.
     */
    @Test
    public void anEveryTwoWeeksEventKeepsItsDaysAndItsEnd() throws Exception {
        // The event uses DURATION with no DTEND and repeats every second week on Tuesday and
        // Thursday for six occurrences.
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.TITLE, "Planning");
        values.put(Events.DTSTART, 1_800_000_000_000L);
        values.put(Events.DURATION, "PT1H");
        values.put(Events.RRULE, "FREQ=WEEKLY;INTERVAL=2;BYDAY=TU,TH;COUNT=6");
        values.put(Events.EVENT_TIMEZONE, "UTC");
        resolver.insert(Events.CONTENT_URI, values);
        SyncHelper.runSync(context);

        EventActivity editor = Robolectric.buildActivity(EventActivity.class, new Intent(context, EventActivity.class)
                .putExtra("event_id", appEvents().get("Planning").getId())).setup().get();
        // The editor loads mEvent off the main thread, so the title cannot be edited until the
        // event is there.
        for (int i = 0; i < 100 && editor.mEvent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.binding.eventTitle.setText("Planning review");
        editor.binding.icSave.performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SyncHelper.runSync(context);

        Event event = appEvents().get("Planning review");
        // Weekday bits run from Monday as 1 to Sunday as 64, so Tuesday 2 plus Thursday 8 gives
        // 10.
        assertEquals(2 | 8, event.getRepeatRule());
        // PT1H must come through as an end 3600 seconds after the start.
        assertEquals(3600L, event.getEndTS() - event.getStartTS());
    }

    /** From the main screen's start, the device's calendars are listed in the drawer under their accounts. */
    @Test
    public void theDrawerListsTheDevicesCalendars() throws Exception {
        // Adds a second account, Family, with a calendar named Home, so the drawer has two account
        // groups.
        addCalendar("Family", "Home");
        // Sync starts off here; the final assertion shows that opening the main screen turns it
        // on.
        SyncHelper.getConfig(context).setCalDavSync(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(30);
        LinearLayout rows = activity.getBinding().calendarListLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView account = rows.getChildAt(i).findViewById(R.id.calendar_item_account);
            TextView box = rows.getChildAt(i).findViewById(R.id.calendar_item_calendar_switch);
            names.add((account != null ? account : box).getText().toString());
        }
        assertEquals(Arrays.asList("Family", "Home", "me@example.org", "Work"), names);
        assertTrue(SyncHelper.hasCalendarAccess(context));
        assertTrue(SyncHelper.getConfig(context).isCalDavSync());
    }

    /** After "Sync calendars" in the drawer, the calendars of one account are still listed under its header. */
    @Test
    public void syncCalendarsKeepsTheAccountsHeader() throws Exception {
        // A second calendar under the same account as Work, so one header should cover both.
        addCalendar("me@example.org", "Personal");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(30);
        activity.getBinding().drawerExport.performClick();
        idle(30);
        LinearLayout rows = activity.getBinding().calendarListLayout;
        // Three rows: one account header and the two calendars Work and Personal.
        assertEquals(3, rows.getChildCount());
        TextView header = rows.getChildAt(0).findViewById(R.id.calendar_item_account);
        assertEquals("me@example.org", header == null ? null : header.getText().toString());
    }

    /**
     * From the main screen's start, both synced calendars' boxes are ticked; tapping one unticks it
     * and hides only its events, tapping it again shows them.
     */
    @Test
    public void theDrawersBoxesShowAndHideTheirCalendarsEvents() throws Exception {
        // Standup goes into Work; calendarId is then pointed at Personal, so Gym goes there.
        addProviderEvent("Standup", 1_800_000_000_000L, -1);
        calendarId = addCalendar("me@example.org", "Personal");
        addProviderEvent("Gym", 1_800_010_000_000L, -1);
        SyncHelper.getConfig(context).setCalDavSync(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(30);
        CheckBox work = drawerBox(activity, "Work");
        CheckBox personal = drawerBox(activity, "Personal");
        assertTrue(work.isChecked() && personal.isChecked());
        // Both events are visible while both boxes are ticked.
        assertEquals(Arrays.asList("Standup", "Gym"), shownTitles());

        // The tap goes to the box's parent row, which is what the drawer responds to.
        tap((View) work.getParent());
        assertFalse(work.isChecked());
        assertTrue(personal.isChecked());
        assertEquals(Arrays.asList("Gym"), shownTitles());

        tap((View) work.getParent());
        assertTrue(work.isChecked());
        assertEquals(Arrays.asList("Standup", "Gym"), shownTitles());
    }

    /** A pull to refresh, then an event added on the device: "Refreshing complete" shows and no thread throws. */
    @Test
    public void aPullThenACalendarChangeShowsRefreshingComplete() throws Exception {
        // Collects exceptions thrown on any thread; the previous handler is put back in finally.
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(30);
            // The refresh listener is a private field of SwipeRefreshLayout; it is read by
            // reflection and called the way a pull gesture would call it.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.getBinding().swipeRefresh)).onRefresh();
            idle(20);
            // Inserting a provider row here notifies calendar observers while the earlier refresh
            // may still be running.
            addProviderEvent("Gym", 1_800_010_000_000L, -1);
            idle(30);
            assertTrue(appEvents().containsKey("Gym"));
            assertEquals("Refreshing complete", ShadowToast.getTextOfLatestToast());
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /** A further calendar on the device, of that account. */
    private long addCalendar(String account, String displayName) {
        ContentValues calendar = new ContentValues();
        calendar.put(Calendars.ACCOUNT_NAME, account);
        calendar.put(Calendars.ACCOUNT_TYPE, "com.example");
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, displayName);
        return ContentUris.parseId(resolver.insert(Calendars.CONTENT_URI, calendar));
    }

    /**
     * Each round moves the main looper's clock on by 200 ms, then sleeps 30 ms of real time for
     * worker threads. For example, idle(30) advances 6 seconds of looper time.
     */
    private void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    /**
     * Rows without a calendar box, such as account headers, are skipped. If no box carries the
     * name, the test fails with an AssertionError.
     */
    private static CheckBox drawerBox(MainActivity activity, String name) {
        LinearLayout rows = activity.getBinding().calendarListLayout;
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.calendar_item_calendar_switch);
            if (box != null && box.getText().toString().equals(name)) {
                return box;
            }
        }
        throw new AssertionError("No drawer box " + name);
    }

    /** A finger's tap in the middle of the row (on its box), then the main looper run for a pause (the drawer takes one tap per 200 ms). */
    private void tap(View view) throws InterruptedException {
        // DOWN and UP land at the row's centre, 50 ms apart.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // idle(10) advances 2 seconds, well past the drawer's 200 ms gap between taps.
        idle(10);
    }

    /** The titles of the events the views show around the test events, in time order. */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // The window from 1_799_000_000 to 1_801_000_000 seconds covers both test events, which
        // start at 1_800_000_000 and 1_800_010_000.
        SyncHelper.getDataSource(context).getEvents(1_799_000_000L, 1_801_000_000L, -1L, true, "", events -> {
            for (Event event : events) {
                titles.add(event.getTitle());
            }
            return kotlin.Unit.INSTANCE;
        });
        return titles;
    }

    @Test
    public void withoutThePermissionSyncIsOff() {
        addProviderEvent("Standup", 1_800_000_000_000L, -1);
        // The event is inserted before the permissions are denied, so a sync that imported nothing
        // proves it was stopped by the missing access.
        shadowOf(context).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

        assertFalse(SyncHelper.hasCalendarAccess(context));
        // Without access, even the list of calendars comes back empty.
        assertTrue(SyncHelper.calDavDb(context).getCalendars("", false).isEmpty());
        SyncHelper.runSync(context);
        assertTrue(appEvents().isEmpty());
    }
}
