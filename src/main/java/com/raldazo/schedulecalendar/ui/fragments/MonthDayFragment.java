package com.raldazo.schedulecalendar.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

/** The month view with the agenda of a tapped day below the grid; the day it opens on is selected. */
public class MonthDayFragment extends MonthFragment {

    @Override
    protected Fragment createPage(DateTime date) {
        MonthDayPageFragment page = new MonthDayPageFragment();
        Bundle args = new Bundle();
        // For example 7 March 2024 becomes "20240307".
        args.putString("day_code", date.toString("YYYYMMdd"));
        // Only the start date's page preselects that day; other months open with no day selected
        // and list the whole month.
        if (date.equals(startDate)) {
            args.putString("selected_day_code", date.toString("YYYYMMdd"));
        }
        page.setArguments(args);
        return page;
    }

    @Override
    public int viewType() {
        return 7;
    }
}
