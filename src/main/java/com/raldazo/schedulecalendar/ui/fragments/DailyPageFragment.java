package com.raldazo.schedulecalendar.ui.fragments;

/** One day of the day view: the week page with a single column; its drops are mode 0 of PageDragListener. */
public class DailyPageFragment extends WeekPageFragment {

    @Override
    protected int dropMode() {
        return 0;
    }
}
