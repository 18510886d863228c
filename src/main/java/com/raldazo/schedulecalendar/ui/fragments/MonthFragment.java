/*
 * Pages the month view one month a page around the start day read from day_code, each page a
 * MonthPageFragment given that month's date.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/** The month view: pages month to month around the day code MainActivity hands over. */
public class MonthFragment extends PagedFragment {

    /**
     * A null code or one of any length but eight falls back to the start of today;
     * MonthPageFragment uses the same fallback.
     */
    public static DateTime parseDayCode(String dayCode) {
        return dayCode == null || dayCode.length() != 8
                ? new DateTime().withTimeAtStartOfDay()
                : DateTimeFormat.forPattern("YYYYMMdd").parseDateTime(dayCode);
    }

    @Override
    protected DateTime readStartDate(Bundle arguments) {
        return parseDayCode(arguments.getString("day_code"));
    }

    /**
     * Joda clamps a missing day, so a start on the 31st gives the 30th in a 30-day month, still
     * inside the right month.
     */
    @Override
    protected DateTime pageDate(int offset) {
        return startDate.plusMonths(offset);
    }

    @Override
    protected Fragment createPage(DateTime date) {
        MonthPageFragment page = new MonthPageFragment();
        Bundle args = new Bundle();
        args.putString("day_code", date.toString("YYYYMMdd"));
        page.setArguments(args);
        return page;
    }

    @Override
    public void goToToday() {
        goToDateTime(new DateTime().withTimeAtStartOfDay());
    }

    @Override
    public int viewType() {
        return 1;
    }
}
