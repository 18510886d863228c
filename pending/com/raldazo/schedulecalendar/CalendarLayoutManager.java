package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * LinearLayoutManager for a MaterialCalendar list that smooth-scrolls with CalendarSmoothScroller.
 */
public final class CalendarLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar materialCalendar;
    public final int orientation;

    /**
     * layoutOrientation goes to LinearLayoutManager. orientation only picks width or height for
     * the extra layout space.
     */
    public CalendarLayoutManager(final MaterialCalendar materialCalendar, final int layoutOrientation, final int orientation) {
        super(layoutOrientation);
        this.materialCalendar = materialCalendar;
        this.orientation = orientation;
    }

    @Override
    public final void G0(final RecyclerView recyclerView, final int position) {
        Context context = recyclerView.getContext();
        SmoothScrollerBase smoothScroller = new CalendarSmoothScroller(context);
        // The target must be set before the scroller is handed on.
        smoothScroller.targetPosition = position;
        H0(smoothScroller);
    }

    // Extra layout space is one full page of the calendar list in the scroll direction
    @Override
    public final void J0(final RecyclerViewState state, final int[] array) {
        final int orientation = this.orientation;
        final MaterialCalendar calendar = this.materialCalendar;
        // 0 uses the width, and any other value uses the height. Both entries get the same size.
        if (orientation == 0) {
            array[0] = calendar.n.getWidth();
            array[1] = calendar.n.getWidth();
        }
        else {
            array[0] = calendar.n.getHeight();
            array[1] = calendar.n.getHeight();
        }
    }
}
