package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import com.raldazo.schedulecalendar.models.CalDAVCalendar;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Picks the device calendar that an event goes to, each in its event type's colour (DispatchLambda
 * 17 reads the colours off the UI thread, DispatchRunnable 18 shows the list); the chosen id, 0 for
 * the app's own store, goes to the callback.
 */
public final class CalendarPickerDialog {
    public final Activity activity;
    public final int currentCalendarId;
    public final ArrayList<CalDAVCalendar> calendars;
    public final Function1 callback;

    public CalendarPickerDialog(Activity activity, int currentCalendarId, ArrayList<CalDAVCalendar> calendars, Function1 callback) {
        this.activity = activity;
        this.currentCalendarId = currentCalendarId;
        this.calendars = calendars;
        this.callback = callback;
        // Construction already starts the background step, so creating the dialog is enough to
        // begin it.
        UiThreadHelper.runInBackground(new DispatchLambda(this, 17));
    }

    public void show() {
        // Slot 0 is the local store, so calendar i sits at i + 1. For example, 3 calendars give 4
        // entries.
        CharSequence[] names = new CharSequence[calendars.size() + 1];
        names[0] = activity.getString(R.string.store_locally_only);
        // This stays 0, the local store, when no calendar has currentCalendarId.
        int checked = 0;
        for (int i = 0; i < calendars.size(); i++) {
            CalDAVCalendar calendar = calendars.get(i);
            SpannableString name = new SpannableString("\u25CF " + calendar.getDisplayName() + " (" + calendar.getAccountName() + ")");
            // Only the first character, the dot, takes the calendar's colour.
            name.setSpan(new ForegroundColorSpan(calendar.getColor()), 0, 1, 0);
            names[i + 1] = name;
            if (calendar.getId() == currentCalendarId) {
                checked = i + 1;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // which is a list position: 0 maps to id 0, any other position to
                    // calendars.get(which - 1).
                    callback.invoke(which == 0 ? 0 : calendars.get(which - 1).getId());
                })
                .show();
    }
}
