package com.raldazo.schedulecalendar.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.EventListAdapter;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** One month of the month-with-agenda view: a tap on a day lists that day's events below the grid. */
public class MonthDayPageFragment extends MonthPageFragment {
    public String selectedDayCode;

    @Override
    protected int layoutId() {
        return R.layout.fragment_month_day;
    }

    @Override
    protected void showDays() {
        monthViewWrapper.isMonthDayView = true;
        super.showDays();
        DayMonthly selected = null;
        for (DayMonthly day : days) {
            if (day.getCode().equals(selectedDayCode)) {
                selected = day;
            }
        }
        if (selected != null) {
            showEvents(selected.getDayEvents());
            return;
        }
        // Before a day is tapped the list holds the events of the month's own days.
        LinkedHashSet<Event> monthEvents = new LinkedHashSet<>();
        for (DayMonthly day : days) {
            if (day.isThisMonth()) {
                monthEvents.addAll(day.getDayEvents());
            }
        }
        showEvents(new ArrayList<>(monthEvents));
    }

    @Override
    protected void onDayClick(DayMonthly day) {
        selectedDayCode = day.getCode();
        monthViewWrapper.setSelectedDay(selectedDayCode);
        showEvents(day.getDayEvents());
    }

    public void showEvents(ArrayList<Event> events) {
        ArrayList<ListItem> items = SyncHelper.getListItems(requireContext(), events, 0);
        RecyclerView list = root.findViewById(R.id.month_day_events_list);
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.month_day_no_events).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(new EventListAdapter(requireActivity(), items, list, item -> {
                ListEvent event = (ListEvent) item;
                PagedFragment.openEventDetails(this, event.getId(), event.getStartTS(), event.isTask(),
                        event.isTaskCompleted(), event.getEventType());
                return kotlin.Unit.INSTANCE;
            }));
        } else {
            ((EventListAdapter) list.getAdapter()).updateItems(items);
        }
    }
}
