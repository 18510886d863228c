/*
 * Draws one month of the month view. onCreateView reads day_code, inflates the layout and wires
 * the arrows to the parent pager. refreshPage hands the target day to a CalendarController, which
 * was given this page as its MonthlyCalendar, on a background thread. updateMonthlyCalendar keeps
 * the days and title and posts showDays to the UI thread. onDayClick and layoutId are what the
 * agenda variant replaces.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldazo.schedulecalendar.CalendarController;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.interfaces.MonthlyCalendar;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.views.MonthViewWrapper;

import org.joda.time.DateTime;

import java.util.ArrayList;

/** One month of the month view: the 42-day grid with each day's events; a tap on a day opens its day view. */
public class MonthPageFragment extends Fragment implements MonthlyCalendar, PagedFragment.Refreshable {
    public MonthFragment monthFragment;
    public String dayCode;
    public CalendarController calendar;
    public ArrayList<DayMonthly> days = new ArrayList<>();
    public String monthTitle = "";
    public View root;
    public MonthViewWrapper monthViewWrapper;
    public TextView titleView;

    protected int layoutId() {
        return R.layout.fragment_month;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // day_code may be absent; refreshPage then targets today through parseDayCode.
        dayCode = getArguments() == null ? null : getArguments().getString("day_code");
        // Only set when nested in a MonthFragment pager; otherwise the arrows do nothing.
        if (getParentFragment() instanceof MonthFragment) {
            monthFragment = (MonthFragment) getParentFragment();
        }
        // Subclasses swap the layout through layoutId but must keep these view ids.
        root = inflater.inflate(layoutId(), container, false);
        monthViewWrapper = root.findViewById(R.id.month_view_wrapper);
        titleView = root.findViewById(R.id.top_value);
        root.findViewById(R.id.top_left_arrow).setOnClickListener(v -> {
            if (monthFragment != null) {
                monthFragment.goLeft();
            }
        });
        root.findViewById(R.id.top_right_arrow).setOnClickListener(v -> {
            if (monthFragment != null) {
                monthFragment.goRight();
            }
        });
        calendar = new CalendarController(this, requireContext());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
    }

    /** Loads the month's events off the main thread; the grid is shown when they arrive. */
    @Override
    public void refreshPage() {
        // Reads the day and the controller now, not when the thread runs.
        DateTime target = MonthFragment.parseDayCode(dayCode);
        CalendarController controller = calendar;
        new Thread(() -> controller.setTargetDate(target)).start();
    }

    @Override
    public void updateMonthlyCalendar(Context context, String month, ArrayList<DayMonthly> days, boolean checkedEvents, DateTime currTargetDate) {
        // Stored before posting so showDays on the UI thread reads this month's days and title.
        this.days = days;
        this.monthTitle = month;
        FragmentActivity activity = getActivity();
        // Without an activity the page is detached and the result is dropped.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Skips drawing when the view was never built or the page has been removed while
                // loading.
                if (root != null && isAdded()) {
                    showDays();
                }
                // Only the resumed page, the one on screen, sets the toolbar title, so neighbours
                // loading off screen don't overwrite it.
                if (isResumed()) {
                    PagedFragment.showTitle(this, monthTitle);
                }
            });
        }
    }

    protected void showDays() {
        titleView.setText(monthTitle);
        titleView.setContentDescription(monthTitle);
        // The wrapper takes a Kotlin function, hence the Unit return.
        monthViewWrapper.updateDays(days, true, day -> {
            onDayClick(day);
            return kotlin.Unit.INSTANCE;
        });
    }

    public void onDayClick(DayMonthly day) {
        // 5 is the day view type of FragmentHolder.viewType, so a tap opens that day in the day
        // view.
        PagedFragment.openInHost(this, day.getCode(), 5);
    }
}
