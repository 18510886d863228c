/*
 * Wraps a section row whose root view is itself the title TextView. All four factories build the
 * same holder, so day rows and month rows differ only in the view passed in.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.TextView;

/** The section rows of the lists (event_list_section_day, event_list_section_month): one title. */
public final class DayViewHolder implements CalendarItemBinding {
    public final TextView titleView;

    private DayViewHolder(View root) {
        // The root must be a TextView, or this cast throws ClassCastException.
        this.titleView = (TextView) root;
    }

    public static DayViewHolder createDayViewHolder(View root) {
        return new DayViewHolder(root);
    }

    public static DayViewHolder createMonthViewHolder(View root) {
        return new DayViewHolder(root);
    }

    public static DayViewHolder of(View root) {
        return new DayViewHolder(root);
    }

    public static DayViewHolder ofMonth(View root) {
        return new DayViewHolder(root);
    }

    @Override
    public View getRoot() {
        // The root and the title are the same view.
        return titleView;
    }
}
