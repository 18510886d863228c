/*
 * Lays out a MaterialCalendar's list with a LinearLayoutManager that scrolls smoothly at a
 * density-based speed and keeps one extra page laid out on each side. The constructor passes
 * layoutOrientation to the superclass with reverse layout off. It keeps a separate orientation
 * value that only decides which dimension pads the layout.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar materialCalendar;
    public final int orientation;

    public CalendarLayoutManager(final MaterialCalendar materialCalendar, final int layoutOrientation, final int orientation) {
        super(materialCalendar.getContext(), layoutOrientation, false);
        this.materialCalendar = materialCalendar;
        this.orientation = orientation;
    }

    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 100 ms per inch, as in the calendar's own smooth scroller.
                return 100.0f / (float) displayMetrics.densityDpi;
            }
        };
        // The scroller is built for each request, so every smooth scroll starts from the current
        // position toward the requested one.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    // Extra layout space is one full page of the calendar list in the scroll direction
    @Override
    public final void calculateExtraLayoutSpace(final RecyclerView.State state, final int[] array) {
        final int orientation = this.orientation;
        final MaterialCalendar calendar = this.materialCalendar;
        // 0 matches LinearLayoutManager.HORIZONTAL; any other value pads vertically.
        if (orientation == 0) {
            // Both the start and end sides get the full width, so on a 1080-pixel-wide list 1080
            // extra pixels are laid out in each direction.
            array[0] = getWidth();
            array[1] = getWidth();
        }
        else {
            array[0] = getHeight();
            array[1] = getHeight();
        }
    }
}
