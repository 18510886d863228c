/*
 * Robolectric tests of the calendar fragments. They cover month grids built through
 * CalendarController and MonthPageFragment, WeekPageFragment's overlap columns and drops,
 * YearFragment's marks, taps on month days, week numbers, haptics, and the scroll and all-day
 * height WeekFragment shares between its pages. Every test runs with Monday weeks and a clock
 * fixed at noon on Wednesday 15 April 2026, and the EventsDatabase singleton is closed and cleared
 * afterwards. Fragments are hosted in a bare BaseActivity, and loading is awaited with waitFor,
 * which polls the main looper for about five seconds before asserting.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldazo.schedulecalendar.CalendarController;
import com.raldazo.schedulecalendar.DropTask;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.SettingActivity;
import com.raldazo.schedulecalendar.views.MonthView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void mondayFirstAndFixedToday() {
        // Week start 1 means Monday, and the grid and column indices below assume it.
        SyncHelper.getConfig(context).setWeekStart(1);
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 4, 15, 12, 0).getMillis());
    }

    @After
    public void reset() {
        DateTimeUtils.setCurrentMillisSystem();
        EventsDatabase.getInstance(context).close();
        // Clearing the static field makes the next getInstance open a new database instead of
        // returning the closed one.
        EventsDatabase.db = null;
    }

    private Event saveEvent(String title, DateTime start, DateTime end) {
        Event event = new Event();
        event.setTitle(title);
        // Stored in seconds.
        event.setStartTS(start.getMillis() / 1000L);
        event.setEndTS(end.getMillis() / 1000L);
        SyncHelper.saveEvent(context, event, false);
        return event;
    }

    private static Event timed(int startMinute, int endMinute) {
        Event event = new Event();
        // Minutes from the epoch become seconds, so 540 gives 32400 s, which is 09:00; these
        // events are untitled, unsaved and used only for the slot layout.
        event.setStartTS(startMinute * 60L);
        event.setEndTS(endMinute * 60L);
        return event;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeps 20 ms and then idles, up to 250 times, so results posted to the main looper get
        // run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last try.
        assertTrue(condition.getAsBoolean());
    }

    private FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(com.raldazo.schedulecalendar.BaseActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void monthGridStartsOnTheWeekStartAndHoldsEachEventOnItsDays() {
        saveEvent("Dentist", new DateTime(2026, 4, 10, 9, 0), new DateTime(2026, 4, 10, 10, 0));
        saveEvent("Trip", new DateTime(2026, 4, 20, 18, 0), new DateTime(2026, 4, 21, 9, 0));
        MonthPageFragment page = new MonthPageFragment();
        // The test reads page.days right after this call, so setTargetDate is expected to fill the
        // grid at once.
        new CalendarController(page, context).setTargetDate(new DateTime(2026, 4, 1, 0, 0));

        ArrayList<DayMonthly> days = page.days;
        // Six rows of seven days.
        assertEquals(42, days.size());
        // 1 April 2026 is a Wednesday: the grid opens on Monday 30 March.
        assertEquals("20260330", days.get(0).getCode());
        assertFalse(days.get(0).isThisMonth());
        // Index 2 is 1 April, 15 April is 14 days later at index 16, and 10 May, 41 days after 30
        // March, closes the grid at index 41.
        assertEquals("20260401", days.get(2).getCode());
        assertTrue(days.get(2).isThisMonth());
        assertEquals("20260510", days.get(41).getCode());
        assertFalse(days.get(41).isThisMonth());
        assertTrue(days.get(16).isToday());
        assertEquals("20260415", days.get(16).getCode());
        assertEquals(1, days.stream().filter(DayMonthly::isToday).count());
        assertEquals("April", page.monthTitle);

        // 10 April is index 11; the overnight Trip, from 20 April 18:00 to 21 April 09:00, must
        // appear on both index 21 and index 22, but not on 22 April at index 23.
        assertEquals("Dentist", days.get(11).getDayEvents().get(0).getTitle());
        assertTrue(days.get(12).getDayEvents().isEmpty());
        assertEquals("Trip", days.get(21).getDayEvents().get(0).getTitle());
        assertEquals("Trip", days.get(22).getDayEvents().get(0).getTitle());
        assertTrue(days.get(23).getDayEvents().isEmpty());
    }

    @Test
    public void overlappingEventsShareTheDayWidth() {
        // 9-11 and 10-12 overlap; 11:30-12:30 overlaps the second only; 13-14 stands alone.
        int[][] slots = WeekPageFragment.eventSlots(Arrays.asList(
                timed(540, 660), timed(600, 720), timed(690, 750), timed(780, 840)));
        // Each pair is {column, columns}. The first three events chain into one group needing two
        // columns: 9-11 takes column 0, 10-12 takes column 1, and 11:30 reuses column 0 because
        // 9-11 ended at 11:00. The 13-14 event overlaps nothing, so it gets the whole width, {0,
        // 1}.
        assertArrayEquals(new int[]{0, 2}, slots[0]);
        assertArrayEquals(new int[]{1, 2}, slots[1]);
        assertArrayEquals(new int[]{0, 2}, slots[2]);
        assertArrayEquals(new int[]{0, 1}, slots[3]);
    }

    @Test
    public void eventDroppedOnAnotherSlotIsSavedAtItsNewTime() throws InterruptedException {
        DateTime monday = new DateTime(2026, 4, 13, 0, 0);
        Event event = saveEvent("Review", monday.plusDays(1).withTime(9, 15, 0, 0), monday.plusDays(1).withTime(10, 15, 0, 0));
        // The saved event is expected to be the only one of event type 1.
        long id = SyncHelper.getDatabase(context).getEventsWithType(1L).get(0).getId();
        WeekPageFragment page = new WeekPageFragment();
        Bundle args = new Bundle();
        args.putString("week_start_date_time", monday.toString());
        args.putInt("weekly_view_days", 7);
        page.setArguments(args);
        show(page);
        // Waits until Tuesday's column, at index 1, shows the event's view.
        waitFor(() -> page.dayColumns.get(1).getChildCount() == 1);

        // Runs the drop directly on this thread, moving the event to column 3 (Thursday 16 April)
        // at hour 14 and passing its old start and end.
        new DropTask(page, id, 3, 14, event.getStartTS(), event.getEndTS(), 1).run();

        Event moved = SyncHelper.getDatabase(context).getEventWithId(id);
        // The minutes and the length are kept, so 9:15-10:15 on Tuesday becomes 14:15-15:15 on
        // Thursday.
        assertEquals(monday.plusDays(3).withTime(14, 15, 0, 0).getMillis() / 1000L, moved.getStartTS());
        assertEquals(monday.plusDays(3).withTime(15, 15, 0, 0).getMillis() / 1000L, moved.getEndTS());
        // The views must then follow the saved change: one in Thursday's column and none left on
        // Tuesday.
        waitFor(() -> page.dayColumns.get(3).getChildCount() == 1 && page.dayColumns.get(1).getChildCount() == 0);
    }

    @Test
    public void yearMarksTheDaysWithEvents() {
        saveEvent("Exam", new DateTime(2026, 2, 10, 8, 0), new DateTime(2026, 2, 10, 9, 0));
        saveEvent("Party", new DateTime(2026, 10, 3, 20, 0), new DateTime(2026, 10, 3, 23, 0));
        YearFragment year = new YearFragment();
        // The loop below reads monthGrids right away, keyed by month 1 to 12, so loadYear is
        // expected to fill them synchronously.
        year.loadYear(context, 2026);

        for (int month = 1; month <= 12; month++) {
            TreeSet<Integer> marked = new TreeSet<>();
            for (DayMonthly day : year.monthGrids.get(month)) {
                if (!day.getDayEvents().isEmpty()) {
                    // Padding days from neighbouring months must carry no events, so each event is
                    // counted once, in its own month.
                    assertTrue(day.isThisMonth());
                    marked.add(day.getValue());
                }
            }
            // Only 10 February and 3 October hold events.
            String expected = month == 2 ? "[10]" : month == 10 ? "[3]" : "[]";
            assertEquals("month " + month, expected, marked.toString());
        }
    }

    @Test
    public void tappedDayOpensInTheDayViewOrInTheAgenda() throws InterruptedException {
        saveEvent("Dentist", new DateTime(2026, 4, 10, 9, 0), new DateTime(2026, 4, 10, 10, 0));
        MonthPageFragment month = new MonthPageFragment();
        Bundle args = new Bundle();
        args.putString("day_code", "20260415");
        month.setArguments(args);
        FragmentActivity activity = show(month);
        // The identity check waits until the wrapper is bound to this very list, not just until
        // the list is filled.
        waitFor(() -> month.days.size() == 42 && month.monthViewWrapper.days == month.days);
        // Child 0 of the wrapper is not a day cell, so grid index i is child 1 + i; index 11 is 10
        // April.
        month.monthViewWrapper.getChildAt(1 + 11).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("20260410", opened.getStringExtra("day_code"));
        // On the month page, a tap starts a screen for that day in view type 5.
        assertEquals(5, opened.getIntExtra("view_to_open", 0));

        MonthDayPageFragment agenda = new MonthDayPageFragment();
        agenda.setArguments(args);
        show(agenda);
        waitFor(() -> agenda.days.size() == 42 && agenda.monthViewWrapper.days == agenda.days);
        // On the month-with-agenda page, a tap lists the day below the grid instead; 11 April, at
        // index 12, has no events.
        agenda.monthViewWrapper.getChildAt(1 + 12).performClick();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) agenda.root.findViewById(
                com.raldazo.schedulecalendar.R.id.month_day_events_list)).getAdapter().getItemCount());
        agenda.monthViewWrapper.getChildAt(1 + 11).performClick();
        com.raldazo.schedulecalendar.EventListAdapter adapter = (com.raldazo.schedulecalendar.EventListAdapter)
                ((androidx.recyclerview.widget.RecyclerView) agenda.root.findViewById(
                        com.raldazo.schedulecalendar.R.id.month_day_events_list)).getAdapter();
        // After 10 April is tapped, Dentist is expected as the third of the adapter's items.
        assertEquals("Dentist", ((com.raldazo.schedulecalendar.models.ListEvent) adapter.getItems().get(2)).getTitle());
    }

    private MonthPageFragment showApril() throws InterruptedException {
        MonthPageFragment month = new MonthPageFragment();
        Bundle args = new Bundle();
        args.putString("day_code", "20260415");
        month.setArguments(args);
        show(month);
        waitFor(() -> month.days.size() == 42 && month.monthViewWrapper.days == month.days);
        return month;
    }

    @Test
    public void weekNumbersSwitchedOnShowAtEachRowOfTheMonthGrid() throws InterruptedException {
        // One click turns the stored week-number setting on, so the grid built afterwards reads
        // it.
        Robolectric.buildActivity(SettingActivity.class).setup().get().getBinding().switchWeekNumber.performClick();
        MonthView grid = showApril().monthViewWrapper.monthView;
        ArrayList<String> atRowStarts = new ArrayList<>();
        // A Canvas subclass records only text drawn within the leftmost 1/28 of the grid's width,
        // where the week numbers go; all other drawing is left to Canvas.
        grid.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (x < grid.getWidth() / 28f) {
                    atRowStarts.add(text);
                }
            }
        });
        // Monday 30 March 2026 falls in ISO week 14, because week 1 began on 29 December 2025, so
        // the six rows read 14 to 19.
        assertEquals("[14, 15, 16, 17, 18, 19]", atRowStarts.toString());
    }

    @Test
    public void dayTapGivesHapticFeedbackOnlyWhileTouchHapticsIsOn() throws InterruptedException {
        View day = showApril().monthViewWrapper.getChildAt(1 + 11);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Haptics starts on, so this click turns it off and the tap must give no VIRTUAL_KEY
        // feedback; the second click turns it back on.
        settings.getBinding().switchTouchHaptics.performClick();
        day.performClick();
        assertNotEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(day).lastHapticFeedbackPerformed());
        settings.getBinding().switchTouchHaptics.performClick();
        day.performClick();
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(day).lastHapticFeedbackPerformed());
    }

    private static WeekPageFragment visiblePage(WeekFragment week) {
        for (Fragment page : week.getChildFragmentManager().getFragments()) {
            // Returns null while no child page is visible yet, which the waitFor conditions allow
            // for.
            if (page instanceof WeekPageFragment && ((WeekPageFragment) page).isPageVisible) {
                return (WeekPageFragment) page;
            }
        }
        return null;
    }

    @Test
    public void weekPagesFollowTheVisibleOnesHoursAndAllDayRow() throws InterruptedException {
        DateTime monday = new DateTime(2026, 4, 13, 0, 0);
        Event holiday = saveEvent("Holiday", monday.plusDays(2), monday.plusDays(3).minusSeconds(1));
        // Setting bit 1 of the flags and saving again places the event in the all-day row, as the
        // wait below expects.
        holiday.setFlags(holiday.getFlags() | 1);
        SyncHelper.saveEvent(context, holiday, false);
        WeekFragment week = new WeekFragment();
        Bundle args = new Bundle();
        args.putString("week_start_date_time", monday.toString());
        week.setArguments(args);
        show(week);
        // Waits for one all-day entry on the visible page and for the hours' top margin to equal
        // that row's height.
        waitFor(() -> visiblePage(week) != null && visiblePage(week).binding.allDayHolder.getChildCount() == 1
                && week.hoursTopMargin == visiblePage(week).binding.allDayHolder.getHeight());
        WeekPageFragment first = visiblePage(week);
        int tallRow = week.hoursTopMargin;
        // Scrolling one page must update the scroll position kept by the WeekFragment.
        first.scrollView.scrollTo(0, 300);
        assertEquals(300, week.scrollPosition);

        // The next week has no all-day events, so its row is lower and the margin shrinks, while
        // the 300 px scroll carries over.
        week.goRight();
        waitFor(() -> visiblePage(week) != first && visiblePage(week) != null && week.hoursTopMargin < tallRow);
        WeekPageFragment next = visiblePage(week);
        assertEquals(0, next.binding.allDayHolder.getChildCount());
        assertEquals(next.binding.allDayHolder.getHeight(), week.hoursTopMargin);
        assertEquals(300, next.scrollView.getScrollY());

        // Back on the first week, the page beside it keeps its all-day row as high, so the hours line up.
        week.goLeft();
        waitFor(() -> visiblePage(week) != null && visiblePage(week).weekTimestamp == first.weekTimestamp
                && week.hoursTopMargin == tallRow);
        // The neighbouring page holds no all-day entries, yet its row is held at tallRow through
        // its minimum height.
        assertEquals(tallRow, next.binding.allDayHolder.getMinimumHeight());
    }
}
