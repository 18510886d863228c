package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.CalendarDropDown;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;

/**
 * Finishes a drawer row of MainActivity.addDrawerCalendarItem off the main thread, then on it.
 * Mode 0, a calendar row: AccountCheckRunnable sets it up (a tap on the row toggles the calendar's
 * event type in the shown types, MultiModeClickListener 1). Mode 1, an account row: its drop-down arrow points up while the
 * account's calendars are listed (its CalendarDropDown shows check boxes).
 */
public final class CalendarItemSetup implements Runnable {
    public final DateHolder holder;
    public final MainActivity activity;
    public final int calendarId;
    public final String title;
    public final AdLoadCallback2 binding;
    public final int mode;

    public CalendarItemSetup(DateHolder holder, MainActivity activity, int calendarId, String title, Object binding, int mode) {
        this.holder = holder;
        this.activity = activity;
        this.calendarId = calendarId;
        this.title = title;
        this.binding = (AdLoadCallback2) binding;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The DAO is read here, off the main thread. Any mode other than 0 is handled as an
        // account row.
        if (mode == 0) {
            // The account of the row's calendar (its event type's), for AccountCheckRunnable's row setup.
            com.raldazo.schedulecalendar.models.EventType type = SyncHelper.getEventTypesDao(activity).getEventTypeWithId(calendarId);
            // A missing event type gives an empty account rather than null.
            holder.value = type == null ? "" : type.getCaldavEmail();
            activity.runOnUiThread(new AccountCheckRunnable(activity, holder, binding, calendarId));
            return;
        }
        boolean expanded = false;
        // Every drop-down whose account name equals the title is checked and the last match wins.
        // With no match the arrow stays at 0 degrees.
        for (Object item : activity.calendarDropDowns) {
            CalendarDropDown dropDown = (CalendarDropDown) item;
            if (dropDown.getAccountName().equals(title)) {
                expanded = dropDown.getShowCheckboxes();
            }
        }
        holder.value = expanded;
        // The arrow turns 180 degrees when the account is expanded.
        activity.runOnUiThread(() -> binding.imageView.setRotation(Boolean.TRUE.equals(holder.value) ? 180f : 0f));
    }
}
