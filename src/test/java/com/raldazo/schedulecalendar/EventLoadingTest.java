/*
 * Robolectric tests of DataSource.loadEvents over events saved with SyncHelper, covering a plain
 * range, daily and fortnightly repetition and completed task occurrences. Each test builds an
 * Event with event(), sets its repetition fields, saves it, then loads a window through load() and
 * checks titles, start seconds or day codes. load gathers whatever loadEvents hands to its
 * callback and returns the list when the call returns, so the assertions see only what was
 * delivered by then. The database is closed and its static reference cleared after each test.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLoadingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    private static long seconds(DateTime time) {
        // Converts to the whole seconds that events store their timestamps in.
        return time.getMillis() / 1000L;
    }

    private List<Event> load(DateTime from, DateTime to) {
        ArrayList<Event> loaded = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        DataSource.loadEvents(SyncHelper.getDataSource(context), seconds(from), seconds(to), 0L, null,
                events -> { loaded.addAll(events); return kotlin.Unit.INSTANCE; }, 28);
        return loaded;
    }

    private static Event event(String title, DateTime start) {
        Event event = new Event();
        event.setTitle(title);
        event.setStartTS(seconds(start));
        event.setEndTS(seconds(start.plusHours(1)));
        return event;
    }

    @Test
    public void savedEventLoadsBackInItsRange() {
        DateTime start = new DateTime(2026, 3, 10, 9, 0);
        SyncHelper.saveEvent(context, event("Dentist", start), false);

        // The window runs from midnight of the start day to 9:00 the next day, so the 9:00 start
        // is inside it.
        List<Event> inRange = load(start.withTimeAtStartOfDay(), start.plusDays(1));
        assertEquals(1, inRange.size());
        assertEquals("Dentist", inRange.get(0).getTitle());
        assertEquals(seconds(start), inRange.get(0).getStartTS());
        // A window two to three days later holds nothing, because the event does not repeat.
        assertTrue(load(start.plusDays(2), start.plusDays(3)).isEmpty());
    }

    @Test
    public void dailyRepetitionSkipsExceptionAndStopsAtCount() {
        DateTime start = new DateTime(2026, 3, 2, 8, 0);
        Event daily = event("Walk", start);
        daily.setRepeatInterval(DataSource.DAY);
        // A negative limit acts as an occurrence count here: five days from 2 March run to 6
        // March, and skipping the 4th leaves four occurrences.
        daily.setRepeatLimit(-5);
        // Exceptions use the same yyyyMMdd day code that getDayCode returns.
        daily.getRepetitionExceptions().add("20260304");
        SyncHelper.saveEvent(context, daily, false);

        List<String> days = new ArrayList<>();
        // The window starts three days early so that the first occurrence, on 2 March, is
        // included.
        for (Event occurrence : load(start.minusDays(3), start.plusDays(20))) {
            days.add(occurrence.getDayCode());
        }
        assertEquals(List.of("20260302", "20260303", "20260305", "20260306"), days);
    }

    @Test
    public void weeklyRepetitionFollowsWeekdaysUntilLimit() {
        DateTime start = new DateTime(2026, 3, 2, 18, 0); // a Monday
        Event weekly = event("Gym", start);
        // Twice the week interval makes the rule apply every other week.
        weekly.setRepeatInterval(DataSource.WEEK * 2);
        weekly.setRepeatRule(1 | 4); // Monday and Wednesday
        // The limit is midnight at the start of 25 March, in seconds.
        weekly.setRepeatLimit(seconds(new DateTime(2026, 3, 25, 0, 0)));
        SyncHelper.saveEvent(context, weekly, false);

        List<String> days = new ArrayList<>();
        // The window starts 3 March, dropping Monday the 2nd. Wednesday the 4th is in the first
        // week. The week of the 9th is skipped. The 16th and 18th come in the third week. The week
        // of the 23rd is skipped, and the 30th is past the limit.
        for (Event occurrence : load(start.plusDays(1), start.plusDays(60))) {
            days.add(occurrence.getDayCode());
        }
        assertEquals(List.of("20260304", "20260316", "20260318"), days);
    }

    @Test
    public void completedTaskOccurrenceLoadsCompleted() {
        DateTime start = new DateTime(2026, 4, 1, 7, 0);
        Event task = event("Pills", start);
        // Type 1 is what makes this event load as a task in the assertions below.
        task.setType(1);
        task.setRepeatInterval(DataSource.DAY);
        SyncHelper.saveEvent(context, task, false);
        Event secondDay = event("Pills", start.plusDays(1));
        // The second-day copy carries the saved series' id and the next day's start, and marking
        // it completed is expected to affect only that occurrence.
        secondDay.setId(task.getId());
        secondDay.setType(1);
        SyncHelper.markCompleted(context, secondDay, true);

        // Midnight of 1 April to midnight of 3 April holds exactly two daily occurrences.
        List<Event> loaded = load(start.withTimeAtStartOfDay(), start.plusDays(2).withTimeAtStartOfDay());
        assertEquals(2, loaded.size());
        assertEquals(false, loaded.get(0).isTaskCompleted());
        assertEquals(true, loaded.get(1).isTaskCompleted());
    }
}
