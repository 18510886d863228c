package com.raldazo.schedulecalendar.ui.fragments;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

/** Base of the main screen's calendar views: what MainActivity and its click handlers call on the shown one. */
public abstract class FragmentHolder extends Fragment {

    public abstract void goToToday();

    public abstract void refresh();

    public abstract void showGoToDateDialog();

    /** The day code (yyyyMMdd) a new event from the main screen starts on. */
    public abstract String getNewEventDayCode();

    /** The view type of the settings' "view" key: 1 month, 2 year, 4 week, 5 day, 7 month with agenda. */
    public abstract int viewType();

    /**
     * The date of the page currently shown, or the start date before the view exists.
     */
    public abstract DateTime getDate();

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onShown() {
    }
}
