/*
 * Handles a click in a date-picker dialog. It takes the picked year and month, moves a stored
 * DateTime to the first day of that month, and tells the month fragment to show that date.
 */
package com.raldazo.schedulecalendar;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.raldazo.schedulecalendar.ui.fragments.MonthDayFragment;

import org.joda.time.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class MonthDayPickerListener implements DialogInterface.OnClickListener
{
    public final MonthDayFragment fragment;
    public final DateTime dateTime;
    public final DatePicker datePicker;

    public MonthDayPickerListener(MonthDayFragment fragment, DateTime dateTime, DatePicker datePicker)
    {
        this.fragment = fragment;
        this.dateTime = dateTime;
        this.datePicker = datePicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The dialog and which-button arguments are not read, so any button wired to this listener
        // navigates.
        MonthDayFragment fragment = this.fragment;
        DateTime dateTime = this.dateTime;
        DatePicker datePicker = this.datePicker;
        // Each captured reference must be non-null; a null one throws before any navigation
        // happens.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dateTime, "$dateTime");
        Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
        // DatePicker months start at 0 while Joda months start at 1, so picker month 0 becomes
        // January. withDate keeps the original time of day and zone.
        DateTime newDate = dateTime.withDate(datePicker.getYear(), 1 + datePicker.getMonth(), 1);
        Intrinsics.checkNotNull(newDate);
        fragment.goToDateTime(newDate);
    }
}
