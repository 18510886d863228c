/*
 * Shows a CalendarView. A newly picked day becomes a DayMonthly for that day and is handed to
 * ActionDispatcher with code 15. dayCode holds the last picked day as a Joda "YYYYMMdd" string and
 * starts at today.
 */
package com.raldazo.schedulecalendar.postcall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.ActionDispatcher;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.models.DayMonthly;

import org.joda.time.DateTime;

import java.util.ArrayList;

/** The month calendar tab: a tap on a day opens the main screen on that day. */
public final class MonthPostCallFragment extends Fragment {
    public String dayCode = new DateTime().toString("YYYYMMdd");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_post_call, container, false);
        CalendarView calendarView = view.findViewById(R.id.postCallCalendar);
        // CalendarView months are 0-based and Joda's are 1-based, hence month + 1. The listener
        // fires only on a change, so tapping the day already selected does nothing.
        calendarView.setOnDateChangeListener((v, year, month, dayOfMonth) -> openDay(new DateTime(year, month + 1, dayOfMonth, 0, 0)));
        return view;
    }

    public void openDay(DateTime day) {
        dayCode = day.toString("YYYYMMdd");
        // Comparing day codes ignores the time of day.
        boolean isToday = dayCode.equals(new DateTime().toString("YYYYMMdd"));
        DayMonthly dayMonthly = new DayMonthly(day.getDayOfMonth(), true, isToday, dayCode,
                day.getWeekOfWeekyear(), new ArrayList<>(), 0, false);
        new ActionDispatcher(this, 15).invoke(dayMonthly);
    }
}
