package com.raldazo.schedulecalendar.ui.fragments;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

/**
 * A calendar view on the main screen (month, month with agenda, week, day or year). MainActivity
 * keeps these on its fragment stack and drives the top one.
 */
public abstract class FragmentHolder extends Fragment {
    /** The view type this fragment shows: 1 month, 2 year, 4 week, 5 day, 7 month with agenda. */
    public abstract int viewType();

    /** The date on screen, kept when switching to a wider view; null when there is none. */
    public abstract DateTime getDate();

    /** Reloads the events shown. */
    public abstract void refresh();

    /** Called when the fragment is on top of the stack again after the one above it was popped. */
    public abstract void onShown();

    /** The day code (yyyyMMdd) a new event, task or birthday starts on. */
    public abstract String getNewEventDayCode();

    public abstract void goToToday();

    public abstract void showGoToDateDialog();
}
