/*
 * Wraps a MonthView at child index 0 together with 42 plain Views that catch taps. onLayout gives
 * the 42 Views the same cell geometry that MonthView draws, and relies on MonthView's own
 * headerHeight for that. updateDays stores the days and the callback, adds the tap cells once,
 * reads the week-number setting and passes everything on to the MonthView.
 */
package com.raldazo.schedulecalendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.raldazo.schedulecalendar.models.DayMonthly;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A MonthView with one tappable cell over each of its 42 days. */
public class MonthViewWrapper extends FrameLayout {
    public final MonthView monthView;
    public ArrayList<DayMonthly> days = new ArrayList<>();
    public boolean isMonthDayView;
    public boolean viewsAdded;
    public Function1<? super DayMonthly, ?> dayClickCallback;

    public MonthViewWrapper(Context context) {
        this(context, null);
    }

    public MonthViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the days, with their events as titled bars when addEvents is set, else (the
     * month-with-agenda grid) as dots; a tap on a day hands it to the callback.
     */
    public void updateDays(ArrayList<DayMonthly> newDays, boolean addEvents, Function1<? super DayMonthly, ?> callback) {
        days = newDays;
        dayClickCallback = callback;
        // The flag is only ever set to true here. Once a call passes addEvents false, later calls
        // keep drawing dots.
        if (!addEvents) {
            isMonthDayView = true;
        }
        // The tap cells are added only once, however often the days change.
        if (!viewsAdded) {
            addViews();
        }
        // The week-number setting is read again on every update.
        monthView.showWeekNumbers = com.raldazo.schedulecalendar.SyncHelper.getConfig(getContext()).prefs.getBoolean(com.raldazo.schedulecalendar.SwitchCheckListener.WEEK_NUMBERS, false);
        monthView.updateDays(days, isMonthDayView);
    }

    /** updateDays, as EventListUpdater calls it with the page's days. */
    @SuppressWarnings("unchecked")
    public void setEvents(ArrayList<?> newDays, boolean addEvents, Function1<? super DayMonthly, ?> callback) {
        // The cast is unchecked, so the list has to hold DayMonthly items.
        updateDays((ArrayList<DayMonthly>) newDays, addEvents, callback);
    }

    public void setSelectedDay(String dayCode) {
        monthView.selectedDayCode = dayCode;
        monthView.invalidate();
    }

    public void addViews() {
        viewsAdded = true;
        for (int i = 0; i < 42; i++) {
            View cell = new View(getContext());
            int index = i;
            cell.setOnClickListener(v -> {
                // A tap on a cell with no matching day, for example with an empty list, does
                // nothing.
                if (dayClickCallback != null && index < days.size()) {
                    com.raldazo.schedulecalendar.ui.fragments.PagedFragment.tapFeedback(v);
                    dayClickCallback.invoke(days.get(index));
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The MonthView fills the wrapper and sets the header height used below.
        monthView.layout(0, 0, right - left, bottom - top);
        float cellWidth = (right - left) / 7f;
        float headerHeight = monthView.headerHeight();
        // Same cell math as MonthView.onDraw: seven columns, and six rows below the header.
        float cellHeight = (bottom - top - headerHeight) / 6f;
        // Starts at 1 to skip the MonthView; cell 9, for example, goes to column 2 of row 1.
        for (int i = 1; i < getChildCount(); i++) {
            int cell = i - 1;
            int x = Math.round((cell % 7) * cellWidth);
            int y = Math.round(headerHeight + (cell / 7) * cellHeight);
            getChildAt(i).layout(x, y, Math.round(x + cellWidth), Math.round(y + cellHeight));
        }
    }
}
