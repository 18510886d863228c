/*
 * Builds a six-week, 42-cell month grid around a target date and hands it to a MonthlyCalendar
 * fragment to show. Setting the target date starts an asynchronous event load. Its callback stores
 * the events and calls populateMonth(true), which files each event under every local day it spans
 * and attaches those lists to matching cells. The target date must be set before populateMonth,
 * getMonthTitle or refresh run, because getTargetDate throws while it is null. setItems swaps the
 * events without redrawing, and refresh redraws.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.Resources;

import com.raldazo.schedulecalendar.interfaces.MonthlyCalendar;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class CalendarController {

    public final androidx.fragment.app.Fragment calendar;
    public final Context context;
    public ArrayList events;
    public final String today;
    public DateTime targetDate;

    /**
     * The calendar argument must be both a MonthlyCalendar and a Fragment: it is stored as a
     * Fragment and cast back when the grid is delivered. today is captured once here as a YYYYMMdd
     * string, so the today flag keeps matching the day the controller was built.
     */
    public CalendarController(MonthlyCalendar calendar, Context context) {
        this.calendar = (androidx.fragment.app.Fragment) calendar;
        this.context = context;
        today = new DateTime().toString("YYYYMMdd");
        events = new ArrayList();
    }

    public final void populateMonth(boolean withEvents) {
        ArrayList dd = new ArrayList(42);

        // Number of leading cells that show the previous month's trailing days, computed by
        // SyncHelper from the first of the target month.
        int monthBeginningCell = SyncHelper.firstWeekdayOffset(context, getTargetDate().withDayOfMonth(1));

        int actualMaxDays = getTargetDate().dayOfMonth().getMaximumValue();
        // Starts the counter so the leading cells end on the previous month's last day: with a
        // 30-day previous month and an offset of 3, cells 0 to 2 show 28, 29 and 30.
        int day = getTargetDate().minusMonths(1).dayOfMonth().getMaximumValue() - monthBeginningCell + 1;
        boolean isThisMonth = false;
        String code;
        DateTime aggregate = getTargetDate();
        // Each cell advances the day by one. The branches switch the month context at the first
        // cell of the target month and again once the counter passes that month's last day,
        // resetting the day to 1 each time.
        for (int cell = 0; cell < 42; cell++) {
            if (cell < monthBeginningCell) {
                aggregate = getTargetDate().withDayOfMonth(1).minusMonths(1);
            } else if (cell == monthBeginningCell) {
                aggregate = getTargetDate();
                isThisMonth = true;
                day = 1;
            } else if (day == actualMaxDays + 1) {
                aggregate = getTargetDate().withDayOfMonth(1).plusMonths(1);
                day = 1;
                isThisMonth = false;
            }

            // The clamped day is used only for the today comparison; the cell code and week number
            // come from the unclamped day.
            int day2 = Math.min(day, aggregate.dayOfMonth().getMaximumValue());
            String date = aggregate.withDayOfMonth(day2).toString("YYYYMMdd");
            boolean isToday = today.equals(date);
            DateTime aggregate2 = aggregate.withDayOfMonth(day);
            code = aggregate2.toString("YYYYMMdd");
            int week = aggregate2.getWeekOfWeekyear();
            ArrayList dayEvents = new ArrayList();
            boolean isHighlighted = SyncHelper.isHighlighted(context, cell);
            dd.add(new DayMonthly(day, isThisMonth, isToday, code, week, dayEvents, cell, isHighlighted));
            ++day;
        }

        if (withEvents) {
            HashMap mm = new HashMap();
            ArrayList loaded = events;
            // Event timestamps are in seconds. Each event is added to the list of its start day
            // and of every following day up to and including its end day, keyed by local YYYYMMdd.
            // An event that starts and ends on the same day lands in one list.
            for (Event ii : (ArrayList<Event>) loaded) {

                long start = ii.getStartTS() * 1000L;
                long end = ii.getEndTS() * 1000L;
                DateTime cursor = new DateTime(start, DateTimeZone.getDefault()); //must use local time
                DateTime eventEndDate = new DateTime(end, DateTimeZone.getDefault());
                String endCode = eventEndDate.toString("YYYYMMdd");
                String cursorDay = cursor.toString("YYYYMMdd");
                ArrayList get = (ArrayList) mm.get(cursorDay);
                if (null == get) {
                    get = new ArrayList();
                }
                get.add(ii);
                mm.put(cursorDay, get);

                while (!cursor.toString("YYYYMMdd").equals(endCode)) {
                    cursor = cursor.plusDays(1);
                    String cursorDayString = cursor.toString("YYYYMMdd");
                    get = (ArrayList) mm.get(cursorDayString);
                    if (null == get) {
                        get = new ArrayList();
                    }
                    get.add(ii);
                    mm.put(cursorDayString, get);
                }
            }

            ArrayList result = new ArrayList();
            // Only cells whose code has a list get their events replaced; the others keep the
            // empty list made above. Cells of the adjacent months match too when their dates carry
            // events.
            for (Object item : dd) {
                DayMonthly monthly = (DayMonthly) item;
                if (mm.keySet().contains(monthly.getCode())) {
                    result.add(item);
                }
            }
            for (DayMonthly q : (ArrayList<DayMonthly>) result) {
                q.setDayEvents((ArrayList<Event>) mm.get(q.getCode()));
            }

            ((MonthlyCalendar) calendar).updateMonthlyCalendar(context, getMonthTitle(),
                    dd, true, getTargetDate()
            );
        } else {
            ((MonthlyCalendar) calendar).updateMonthlyCalendar(context, getMonthTitle(),
                    dd, false, getTargetDate()
            );
        }
    }

    /**
     * Throws while no target date has been set, so setTargetDate must be called first.
     */
    public final DateTime getTargetDate() {
        DateTime date = targetDate;
        if (date == null) {
            throw new RuntimeException();
        }
        return date;
    }

    /**
     * Looks up the month name by zero-based index in the months string array. It appends a space
     * and the four-digit year only when that year differs from the current one.
     */
    public final String getMonthTitle() {
        int month = getTargetDate().getMonthOfYear();
        Context context = this.context;
        Resources resources = context.getResources();
        String title = resources.getStringArray(R.array.months)[month - 1];
        String eventYear = getTargetDate().toString("YYYY");
        return title = !eventYear.equals(new DateTime().toString("YYYY")) // append the year when it is not the current one
                ? title + " " + eventYear
                : title;
    }

    public final void setTargetDate(DateTime var) {
        targetDate = var;
        // Requests events from 7 days before to 43 days after the target date, in epoch seconds.
        // The result arrives through the callback, which redraws the grid with events.
        long start = getTargetDate().minusDays(7).getMillis() / 1000L;
        long end = getTargetDate().plusDays(43).getMillis() / 1000L;
        DataSource.loadEvents(SyncHelper.getDataSource(context), start, end, 0L, null,
                (loadedEvents -> { // stores the loaded events and redraws the month with them
                    this.events = (ArrayList) loadedEvents;
                    populateMonth(true);
                    return Unit.INSTANCE;
                }),
                28
        );
    }

    // ActionDispatcher 16 hands over the loaded events and redraws the month.
    public ArrayList getItems() {
        return events;
    }

    /**
     * Replaces the events without redrawing; call refresh to show them.
     */
    public void setItems(ArrayList items) {
        events = items;
    }

    public void refresh(boolean withEvents) {
        populateMonth(withEvents);
    }
}
