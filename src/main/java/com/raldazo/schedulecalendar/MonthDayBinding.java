/*
 * Wraps an inflated month-with-agenda page and finds its three child views by id once, when bind
 * is called.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.LinearLayout;

import com.raldazo.schedulecalendar.views.MonthViewWrapper;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/** Views of one month-with-agenda page (R.layout.fragment_month_day): the grid, the day's events, the empty text. */
public final class MonthDayBinding {
    public final LinearLayout root;
    public final MonthViewWrapper monthView;
    public final MyRecyclerView recyclerView;
    public final MyTextView emptyView;

    private MonthDayBinding(View root) {
        // The root must be the layout's LinearLayout, or the cast throws ClassCastException.
        this.root = (LinearLayout) root;
        // Each child is looked up through ViewFinder by id and cast to the class the layout
        // declares for it.
        this.monthView = (MonthViewWrapper) ViewFinder.findRequired(root, R.id.month_view_wrapper);
        this.recyclerView = (MyRecyclerView) ViewFinder.findRequired(root, R.id.month_day_events_list);
        this.emptyView = (MyTextView) ViewFinder.findRequired(root, R.id.month_day_no_events);
    }

    public static MonthDayBinding bind(View root) {
        return new MonthDayBinding(root);
    }
}
