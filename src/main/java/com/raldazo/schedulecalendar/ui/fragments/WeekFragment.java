package com.raldazo.schedulecalendar.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.SyncHelper;

import org.joda.time.DateTime;

/** The week view: pages of weekly_view_days days from the week start of the settings. */
public class WeekFragment extends PagedFragment {
    /** Start of the shown week in seconds, set by the date pickers before updateView. */
    public long currentWeekTs;
    public int visibleDays;
    /** The hours' scroll offset that every page follows. */
    public int scrollPosition = -1;
    /** The visible page's all-day row height, see updateHoursTopMargin. */
    public int hoursTopMargin;
    /** The week start of the settings when the pages were built. */
    public int pagesWeekStart;

    @Override
    protected DateTime readStartDate(Bundle arguments) {
        // A floor of 1 keeps pageDate from giving every page the same date, as offset * 0 would.
        visibleDays = Math.max(1, SyncHelper.getConfig(requireContext()).preferences.getInt("weekly_view_days", 7));
        String start = arguments.getString("week_start_date_time");
        return start == null ? SyncHelper.convertTime(requireContext(), new DateTime()) : DateTime.parse(start);
    }

    @Override
    protected DateTime pageDate(int offset) {
        // Page n starts n * visibleDays days from the start date. With 3 days, offset -2 starts 6
        // days earlier.
        return startDate.plusDays(offset * visibleDays);
    }

    @Override
    protected Fragment createPage(DateTime date) {
        WeekPageFragment page = new WeekPageFragment();
        Bundle args = new Bundle();
        args.putString("week_start_date_time", date.toString());
        args.putInt("weekly_view_days", visibleDays);
        page.setArguments(args);
        return page;
    }

    @Override
    protected void setupPager() {
        // This is recorded before the pages are built, so refresh compares the current setting
        // with the one these pages were built under.
        pagesWeekStart = SyncHelper.getConfig(requireContext()).getWeekStart();
        super.setupPager();
    }

    /** After a change of the week start the pages are built again from the shown day, as "Go to date" does. */
    @Override
    public void refresh() {
        // The pages are rebuilt only when the week start setting differs from the one the pages
        // were built with. Any other refresh goes to the paged refresh.
        if (isAdded() && viewPager != null && pagesWeekStart != SyncHelper.getConfig(requireContext()).getWeekStart()) {
            goToDateTime(pickedPageStart(getDate()));
            return;
        }
        super.refresh();
    }

    public void updateVisibleDays(int days) {
        visibleDays = Math.max(1, days);
    }

    /** Rebuilds the pages from the shown date. */
    public void refreshPages() {
        goToDateTime(getDate());
    }

    public void updateView() {
        // currentWeekTs is in seconds, and DateTime takes milliseconds.
        goToDateTime(new DateTime(currentWeekTs * 1000L));
    }

    /**
     * The height of the visible page's all-day row: the pages beside it keep theirs at least this
     * high, so their hours line up with the visible one's while swiping.
     */
    public void updateHoursTopMargin(int margin) {
        hoursTopMargin = margin;
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // The visible page keeps its own height. A page whose view is not yet created has no
            // binding, and its onCreateView reads hoursTopMargin instead.
            if (page instanceof WeekPageFragment && !((WeekPageFragment) page).isPageVisible
                    && ((WeekPageFragment) page).binding != null) {
                ((WeekPageFragment) page).binding.allDayHolder.setMinimumHeight(margin);
            }
        }
    }

    /** Scrolls the hours of every page to the same offset. */
    public void scrollTo(int y) {
        scrollPosition = y;
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // Pages already at y are left alone, so the page whose scroll set y is not scrolled
            // again.
            if (page instanceof WeekPageFragment && ((WeekPageFragment) page).scrollView != null
                    && ((WeekPageFragment) page).scrollView.getScrollY() != y) {
                ((WeekPageFragment) page).scrollView.scrollTo(0, y);
            }
        }
    }

    @Override
    public void goToToday() {
        goToDateTime(SyncHelper.convertTime(requireContext(), new DateTime()));
    }

    @Override
    protected DateTime pickedPageStart(DateTime picked) {
        return SyncHelper.convertTime(requireContext(), picked);
    }

    @Override
    public int viewType() {
        return 4;
    }
}
