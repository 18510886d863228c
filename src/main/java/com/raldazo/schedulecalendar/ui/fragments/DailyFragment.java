/*
 * Reuses the week view's pager as a day view by pinning visibleDays to 1, so each page is a
 * DailyPageFragment given its single day as the week start.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

/** The day view: pages day to day from the day start MainActivity hands over. */
public class DailyFragment extends WeekFragment {

    @Override
    protected DateTime readStartDate(Bundle arguments) {
        // Set here because setupPager runs after this, so pageDate's offset times visibleDays
        // steps one day a page, e.g. offset -3 is three days back.
        visibleDays = 1;
        String start = arguments.getString("day_start_date_time");
        return start == null ? new DateTime().withTimeAtStartOfDay() : DateTime.parse(start);
    }

    @Override
    protected Fragment createPage(DateTime date) {
        DailyPageFragment page = new DailyPageFragment();
        Bundle args = new Bundle();
        args.putString("week_start_date_time", date.toString());
        args.putInt("weekly_view_days", 1);
        page.setArguments(args);
        return page;
    }

    /**
     * Keeps one day whatever count the settings' weekly_view_days would widen it to.
     */
    @Override
    public void updateVisibleDays(int days) {
        visibleDays = 1;
    }

    @Override
    public void goToToday() {
        goToDateTime(new DateTime().withTimeAtStartOfDay());
    }

    /**
     * Returns the picked day itself, skipping the week view's conversion, so Go to date opens
     * exactly that day.
     */
    @Override
    protected DateTime pickedPageStart(DateTime picked) {
        return picked;
    }

    @Override
    public int viewType() {
        return 5;
    }
}
