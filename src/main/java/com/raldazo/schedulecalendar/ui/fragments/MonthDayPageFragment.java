package com.raldazo.schedulecalendar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raldazo.schedulecalendar.EventListUpdater;
import com.raldazo.schedulecalendar.MonthDayBinding;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** One month of the month-with-agenda view: a tap on a day lists that day's events below the grid. */
public class MonthDayPageFragment extends MonthPageFragment {
    public String selectedDayCode;
    public MonthDayBinding binding;

    @Override
    protected int layoutId() {
        return R.layout.fragment_month_day;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = MonthDayBinding.bind(view);
        selectedDayCode = getArguments() == null ? null : getArguments().getString("selected_day_code");
        return view;
    }

    /** The grid marks the days that have events; EventListUpdater 0 hands it the days. */
    @Override
    protected void showDays() {
        // Set before the days are handed over so the wrapper draws the month-with-agenda layout.
        monthViewWrapper.isMonthDayView = true;
        titleView.setText(monthTitle);
        titleView.setContentDescription(monthTitle);
        new EventListUpdater(this, (ArrayList) days, 0).run();
        DayMonthly selected = null;
        // A null selectedDayCode matches no day; without a break the last matching day wins.
        for (DayMonthly day : days) {
            if (day.getCode().equals(selectedDayCode)) {
                selected = day;
            }
        }
        if (selected != null) {
            // A selected day lists only its own events and is marked in the grid.
            onDayClick(selected);
            return;
        }
        // With no day selected the list holds the events of the month's own days.
        LinkedHashSet<Event> monthEvents = new LinkedHashSet<>();
        for (DayMonthly day : days) {
            // Days of the neighbouring months shown in the grid are left out.
            if (day.isThisMonth()) {
                monthEvents.addAll(day.getDayEvents());
            }
        }
        showEvents(new ArrayList<>(monthEvents));
    }

    @Override
    public void onDayClick(DayMonthly day) {
        // Kept so a later showDays, after a refresh, selects this day again.
        selectedDayCode = day.getCode();
        monthViewWrapper.setSelectedDay(selectedDayCode);
        showEvents(day.getDayEvents());
    }

    /** Lists the events under the grid through EventListUpdater 1 (an event opens on a tap). */
    public void showEvents(ArrayList<Event> events) {
        new EventListUpdater(this, new ArrayList<Object>(SyncHelper.getListItems(requireContext(), events, 0)), 1).run();
    }
}
