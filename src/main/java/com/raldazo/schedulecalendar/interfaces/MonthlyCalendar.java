package com.raldazo.schedulecalendar.interfaces;

import android.content.Context;

import com.raldazo.schedulecalendar.models.DayMonthly;

import org.joda.time.DateTime;

import java.util.ArrayList;

/** Receives the 42 cells of a month grid from CalendarController. */
public interface MonthlyCalendar {
    /**
     * days holds 42 cells, six rows of seven, which is more than any month has. Some cells
     * therefore hold days outside the month.
     */
    void updateMonthlyCalendar(Context context, String month, ArrayList<DayMonthly> days, boolean checkedEvents, DateTime currTargetDate);
}
