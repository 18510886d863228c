package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

/**
 * Shared click listener. Mode 0 steps the calendar back one month and mode 1 steps it forward.
 * Mode 2, which the toolbar constructor fixes, falls to the default branch and delivers a menu
 * item.
 */
public final class CalendarNavClickListener implements View.OnClickListener
{
    public final int mode;
    public final Object target;
    public final Object payload;

    public CalendarNavClickListener(final MaterialCalendar target, final com.google.android.material.datepicker.d payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    private final void onClickA(final View view) {
        final MaterialCalendar calendar = (MaterialCalendar)this.target;
        // n is one less than the position U0 returns; a negative n means there is no earlier
        // month, so the click does nothing.
        final int n = ((LinearLayoutManager)calendar.n.getLayoutManager()).U0() - 1;
        if (n >= 0) {
            final Calendar utcCalendar = CalendarUtils.createCalendar(((com.google.android.material.datepicker.d)this.payload).d.f.f);
            // Field 2 is Calendar.MONTH, so n months are added to the start month; for example, n
            // = 3 from January gives April.
            utcCalendar.add(2, n);
            calendar.f(new CalendarMonth(utcCalendar));
        }
    }

    private final void onClickB(final View view) {
        final MaterialCalendar calendar = (MaterialCalendar)this.target;
        final int n = ((LinearLayoutManager)calendar.n.getLayoutManager()).T0() + 1;
        // Only moves while n stays below the bound that a() returns; otherwise the click does
        // nothing.
        if (n < calendar.n.getAdapter().a()) {
            final Calendar utcCalendar = CalendarUtils.createCalendar(((com.google.android.material.datepicker.d)this.payload).d.f.f);
            utcCalendar.add(2, n);
            calendar.f(new CalendarMonth(utcCalendar));
        }
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                this.onClickC(view);
                break;
            }
            case 0: {
                this.onClickA(view);
                break;
            }
            case 1: {
                this.onClickB(view);
                break;
            }
        }
    }

    /**
     * Toolbar constructor: fixes mode 2 so onClick reaches onClickC, and builds the menu item
     * once, carrying the toolbar's context and title.
     */
    public CalendarNavClickListener(final DecorToolbar decorToolbar) {
        this.mode = 2;
        this.target = decorToolbar;
        final Context context = decorToolbar.toolbar.getContext();
        final CharSequence h = decorToolbar.title;
        final MenuActionItem item = new MenuActionItem();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = h;
        this.payload = item;
    }

    private final void onClickC(final View view) {
        final DecorToolbar decorToolbar = (DecorToolbar)this.target;
        final Window.Callback k = decorToolbar.windowCallback;
        if (k != null) {
            // The item is delivered only when a window callback exists and the menu is prepared;
            // in every other case the click does nothing.
            if (decorToolbar.menuPrepared) {
                k.onMenuItemSelected(0, (MenuActionItem)this.payload);
            }
        }
    }
}
