/*
 * Shows a year as twelve small month grids. The arrows and the go-to-date dialog change
 * currentYear, and refresh then reloads the year. refresh runs loadYear on a background thread:
 * loadYear loads events from a week before the year to two weeks after it and has a
 * CalendarController, given this fragment as its MonthlyCalendar, populate each month in turn.
 * updateMonthlyCalendar stores each month's 42 days in monthGrids under a lock. Back on the UI
 * thread, showMonths builds one MonthView per month from those grids, and a tap on a month opens
 * it in the host.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.raldazo.schedulecalendar.CalendarController;
import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.interfaces.MonthlyCalendar;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.views.MonthView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The year view: the twelve months of a year with the days that have events marked and today
 * marked. The arrows page year to year; a tap on a month opens it in the month view.
 */
public class YearFragment extends FragmentHolder implements MonthlyCalendar {
    public int currentYear;
    /** The 42 cells of each month (1-12) of the shown year, with their events. */
    public final HashMap<Integer, ArrayList<DayMonthly>> monthGrids = new HashMap<>();
    public View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the year of the parsed date is used; without the argument the current year is
        // shown.
        String year = getArguments() == null ? null : getArguments().getString("year_to_open");
        currentYear = year == null ? new DateTime().getYear() : DateTime.parse(year).getYear();
        root = inflater.inflate(R.layout.fragment_year, container, false);
        root.findViewById(R.id.top_left_arrow).setOnClickListener(v -> {
            // The arrows step the year with no bounds and reload it.
            currentYear--;
            refresh();
        });
        root.findViewById(R.id.top_right_arrow).setOnClickListener(v -> {
            currentYear++;
            refresh();
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void refresh() {
        Context context = getContext();
        // A detached fragment has no context, and nothing is loaded.
        if (context == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.top_value)).setText(String.valueOf(currentYear));
        PagedFragment.showTitle(this, String.valueOf(currentYear));
        // The year is captured so that the result can be matched against currentYear when the load
        // finishes.
        int year = currentYear;
        new Thread(() -> {
            loadYear(context, year);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A load that finishes after the user has already moved to another year does
                    // not redraw the months.
                    if (root != null && year == currentYear) {
                        showMonths();
                    }
                });
            }
        }).start();
    }

    /** Loads the year's events and builds the grid of each month with them. */
    public void loadYear(Context context, int year) {
        DateTime start = new DateTime(year, 1, 1, 0, 0);
        CalendarController controller = new CalendarController(this, context);
        // Seven days before January 1 and fourteen days after the next one cover the
        // neighbouring-month days shown in the January and December grids.
        DataSource.loadEvents(SyncHelper.getDataSource(context), start.minusDays(7).getMillis() / 1000L,
                start.plusYears(1).plusDays(14).getMillis() / 1000L, 0L, null, events -> {
                    controller.events = events;
                    return kotlin.Unit.INSTANCE;
                }, 28);
        for (int month = 1; month <= 12; month++) {
            // The same controller is pointed at each month in turn.
            controller.targetDate = start.withMonthOfYear(month);
            controller.populateMonth(true);
        }
    }

    @Override
    public void updateMonthlyCalendar(Context context, String month, ArrayList<DayMonthly> days, boolean checkedEvents, DateTime currTargetDate) {
        for (DayMonthly day : days) {
            // Days that belong to the neighbouring months lose their events, so only a month's own
            // days are marked.
            if (!day.isThisMonth()) {
                day.setDayEvents(new ArrayList<>());
            }
        }
        // Written from the loading thread and read by showMonths on the UI thread, hence the lock
        // on both sides.
        synchronized (monthGrids) {
            monthGrids.put(currTargetDate.getMonthOfYear(), days);
        }
    }

    private void showMonths() {
        Context context = requireContext();
        GridLayout grid = root.findViewById(R.id.year_months_grid);
        grid.removeAllViews();
        String[] names = getResources().getStringArray(R.array.months);
        // Each month gets a third of the screen width, which is also used as the MonthView's
        // height.
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (int month = 1; month <= 12; month++) {
            LinearLayout holder = new LinearLayout(context);
            holder.setOrientation(LinearLayout.VERTICAL);
            holder.setPadding(8, 8, 8, 8);
            TextView title = new TextView(context);
            title.setText(names[month - 1]);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(ContextCompat.getColor(context, R.color.views_text));
            holder.addView(title);
            MonthView monthView = new MonthView(context);
            ArrayList<DayMonthly> days;
            synchronized (monthGrids) {
                days = monthGrids.get(month);
            }
            // A month with no grid yet draws nothing, because MonthView returns early on an empty
            // list. Passing true draws events as dots.
            monthView.updateDays(days == null ? new ArrayList<>() : days, true);
            holder.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
            // Tapping a month opens the first day of that month.
            String dayCode = new DateTime(currentYear, month, 1, 0, 0).toString("YYYYMMdd");
            holder.setOnClickListener(v -> PagedFragment.openInHost(this, dayCode, 1));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            grid.addView(holder, params);
        }
    }

    @Override
    public void goToToday() {
        currentYear = new DateTime().getYear();
        refresh();
    }

    @Override
    public void showGoToDateDialog() {
        android.widget.DatePicker datePicker = new android.widget.DatePicker(requireContext());
        // DatePicker counts months from 0, so this is January 1.
        datePicker.updateDate(currentYear, 0, 1);
        new android.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.views_go_to_date)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only the picked year is used, and the page reloads only if it changed.
                    if (currentYear != datePicker.getYear()) {
                        currentYear = datePicker.getYear();
                        refresh();
                    }
                })
                .show();
    }

    @Override
    public String getNewEventDayCode() {
        DateTime now = new DateTime();
        // The current day when the shown year is this year, otherwise January 1 of the shown year.
        return now.getYear() == currentYear ? now.toString("YYYYMMdd") : new DateTime(currentYear, 1, 1, 0, 0).toString("YYYYMMdd");
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public DateTime getDate() {
        return new DateTime(currentYear, 1, 1, 0, 0);
    }
}
