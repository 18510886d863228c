package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldazo.schedulecalendar.models.CalendarDropDown;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.google.gson.Gson;

import java.util.List;

/**
 * Mode 4, on the main thread after EventNotifyAction 1: a tap on an account row of the drawer
 * folds or unfolds the account. Its CalendarDropDown flips showCheckboxes (kept in the settings as
 * "calendar_account"), the calendar rows whose types belong to the account's CalDAV calendars (the
 * ids in holder.entries) are shown or hidden, and the arrow turns.
 */
public final class DelayedLaunchTask implements Runnable {
    public final MainActivity activity;
    public final DateHolder holder;
    public final ImageView arrow;
    public final String accountName;
    public final int mode;

    public DelayedLaunchTask(MainActivity activity, DateHolder holder, ImageView arrow, String accountName, int mode) {
        this.activity = activity;
        this.holder = holder;
        this.arrow = arrow;
        this.accountName = accountName;
        this.mode = mode;
    }

    @Override
    public void run() {
        CalendarDropDown account = null;
        // The loop does not stop at a match, so if two accounts share the name, the last one is
        // used.
        for (Object item : activity.calendarDropDowns) {
            if (((CalendarDropDown) item).getAccountName().equals(accountName)) {
                account = (CalendarDropDown) item;
            }
        }
        // If no account matches, the drawer, the settings and the arrow are all left unchanged.
        if (account == null) {
            return;
        }
        account.setShowCheckboxes(!account.getShowCheckboxes());
        // The whole list is serialised after the flip, so the stored JSON holds the new folded
        // state of every account.
        SyncHelper.getConfig(activity).setCalendarAccount(new Gson().toJson(activity.calendarDropDowns));
        List<?> calendarIds = holder.entries;
        LinearLayout rows = activity.getBinding().calendarListLayout;
        // Rows without the switch, or whose tag is not an Integer, are left as they are. Only rows
        // of this account follow its new state.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            View checkBox = row.findViewById(R.id.calendar_item_calendar_switch);
            if (checkBox != null && checkBox.getTag() instanceof Integer && belongs((Integer) checkBox.getTag(), calendarIds)) {
                row.setVisibility(account.getShowCheckboxes() ? View.VISIBLE : View.GONE);
            }
        }
        // The arrow is turned 180 degrees while the account's rows are shown, and back to 0 while
        // they are hidden.
        arrow.setRotation(account.getShowCheckboxes() ? 180f : 0f);
    }

    /** Whether the event type of a calendar row is one of the account's CalDAV calendars. */
    private boolean belongs(int eventTypeId, List<?> calendarIds) {
        // The first event type with the row's id decides. A null id is skipped so that it is never
        // unboxed for the comparison.
        for (Object item : activity.eventTypes) {
            EventType type = (EventType) item;
            if (type.getId() != null && type.getId() == eventTypeId) {
                return calendarIds.contains(type.getCaldavCalendarId());
            }
        }
        // A row whose id matches no event type stays untouched.
        return false;
    }
}
