/*
 * Routes a tap on the month-with-agenda page to the fragment by kind. Kind 1 passes the item to
 * onDayClick as a day of the grid. Any other kind opens event details, but only when the item is a
 * ListEvent.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.ui.fragments.MonthDayPageFragment;
import com.raldazo.schedulecalendar.ui.fragments.PagedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The month-with-agenda page's taps (EventListUpdater): 1 a day of the grid, any other kind an event of the list. */
public final class MonthDayPageCallback implements Function1<Object, Unit> {
    public final MonthDayPageFragment fragment;
    public final int kind;

    public MonthDayPageCallback(MonthDayPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        if (kind == 1) {
            // With kind 1 the item is cast without a check, so it must be a DayMonthly.
            fragment.onDayClick((DayMonthly) item);
        } else if (item instanceof ListEvent) {
            ListEvent event = (ListEvent) item;
            PagedFragment.openEventDetails(fragment, event.getId(), event.getStartTS(), event.isTask(),
                    event.isTaskCompleted(), event.getEventType());
        }
        return Unit.INSTANCE;
    }
}
