package com.raldazo.schedulecalendar.ui.fragments;

/** One day of the day view: the week page with a single column. */
public class DailyPageFragment extends WeekPageFragment {

    @Override
    protected int dropMode() {
        return 0;
    }
}
