/*
 * Routes a click on the birthday/anniversary screen to one of several actions, chosen by the
 * integer code fixed at construction, so one listener class can serve many buttons. It keeps no
 * state beyond the activity and that code. Each case calls straight into the activity or its view
 * binding.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;

import java.util.ArrayList;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. A value outside 0 to 8 falls to default and does nothing.
     */
    public final int action;
    public final BirthdayAnniversaryActivity activity;

    // ===========================================================================================
    // Initializers
    // ===========================================================================================

    public ActivityClickListener(BirthdayAnniversaryActivity birthdayAnniversaryActivity, int i) {
        this.action = i;
        this.activity = birthdayAnniversaryActivity;
    }

    // ===========================================================================================
    // Implemented methods
    // ===========================================================================================

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 and 3 do nothing.
            case 0:
                return;
            case 1:
                // Codes 1 and 2 both only dismiss the soft keyboard.
                ViewTintHelper.hideKeyboard(this.activity);
                return;
            case 2:
                ViewTintHelper.hideKeyboard(this.activity);
                return;
            case 3:
                return;
            case 4:
                BirthdayAnniversaryActivity activity1 = this.activity;
                Event event = activity1.mEvent;
                // Deletion runs only when the event has an id; with a null id the click does
                // nothing.
                if (event.getId() != null) {
                    Event event2 = activity1.mEvent;
                    Long[] id = {event2.getId()};
                    ArrayList idsToDelete = ListFactory.toList(id);
                    Event event3 = activity1.mEvent;
                    boolean isRepeating = event3.getRepeatInterval() > 0;
                    ActivityCallback callback = new ActivityCallback(activity1, 0);
                    activity1.deleteEvent();
                }
                return;
            case 5:
                this.activity.saveEvent();
                return;
            case 6:
                BirthdayAnniversaryActivity this$07 = this.activity;
                // Edit mode is entered and the date/time views refreshed before the inputs are
                // unlocked below.
                this$07.enterEditMode();
                this$07.refreshDateTimeViews();
                ActivityEventBinding z2 = this$07.getBinding();
                // Every input on the form is turned back on in one pass; eventAllDay is made
                // clickable rather than enabled.
                z2.eventTitle.setEnabled(true);
                z2.eventDescription.setEnabled(true);
                z2.eventAllDay.setClickable(true);
                z2.btnPickerStartDate.setEnabled(true);
                z2.btnPickerStartTime.setEnabled(true);
                z2.btnPickerEndDate.setEnabled(true);
                z2.btnPickerEndTime.setEnabled(true);
                z2.loutEventReminder.setEnabled(true);
                z2.loutRepetition.setEnabled(true);
                z2.loutEventColor.setEnabled(true);
                z2.loutCalender.setEnabled(true);
                z2.loutLocation.setEnabled(true);
                z2.btnBirthday.setEnabled(true);
                z2.btnAnniversary.setEnabled(true);
                return;
            case 7:
                // Codes 7 and 8 switch the event to birthday or anniversary.
                this.activity.selectBirthday();
                return;
            case 8:
                this.activity.selectAnniversary();
                return;
            default:
                return;
        }
    }
}
