/*
 * Handles a tap on one weekday control of the event screen. It flips the selected flag of the
 * matching WeekdaysModel in a shared list, then passes that list and a shared repeat-rule holder
 * to DebugLog.updateRepeatRule. Several listeners can share the same list and holder, so each tap
 * builds on the selections made by earlier ones. The keyboard is hidden through the activity
 * before any flag changes.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.models.WeekdaysModel;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.IntRef;

public final class WeekdayToggleListener implements View.OnClickListener {
    /**
     * Fixed at construction, this picks which list entry a click flips; for example, 3 flips entry
     * 5. Any value outside 0 to 5, negatives included, lands in the default branch.
     */
    public final int dayIndex;
    public final EventActivity taskActivity;
    /**
     * Raw list shared with the caller and changed in place, so every entry read must be a
     * WeekdaysModel. Seven entries cover every branch, since dayIndex 4 reads index 6; a shorter
     * list throws IndexOutOfBoundsException in branches past its end.
     */
    public final ArrayList weekdaysList;
    /**
     * Mutable int holder shared by reference, so a value stored in it by the repeat-rule update is
     * seen by every other holder of it.
     */
    public final IntRef repeatRule;

    public WeekdayToggleListener(EventActivity taskActivity, ArrayList weekdaysList, IntRef repeatRule, int dayIndex) {
        this.dayIndex = dayIndex;
        this.taskActivity = taskActivity;
        this.weekdaysList = weekdaysList;
        this.repeatRule = repeatRule;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0-4 toggle list entries 2-6, case 5 toggles entry 0 and the default toggles entry 1.
        switch (this.dayIndex) {
            case 0: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(2)).setSelected(!((WeekdaysModel) weekdays.get(2)).isSelected());
                // Called only after the flip, so the rule is derived from the new selection;
                // swapping the two lines would compute it from the state before the tap.
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            case 1: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(3)).setSelected(!((WeekdaysModel) weekdays.get(3)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            case 2: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(4)).setSelected(!((WeekdaysModel) weekdays.get(4)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            case 3: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(5)).setSelected(!((WeekdaysModel) weekdays.get(5)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            case 4: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(6)).setSelected(!((WeekdaysModel) weekdays.get(6)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            case 5: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(0)).setSelected(!((WeekdaysModel) weekdays.get(0)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
            // Reached for dayIndex 6 and for any other value outside 0 to 5, so an unexpected
            // index toggles entry 1 rather than throwing.
            default: {
                EventActivity activity = this.taskActivity;
                ArrayList weekdays = this.weekdaysList;
                IntRef curRepeatRule = this.repeatRule;
                ViewTintHelper.hideKeyboard(activity);
                ((WeekdaysModel) weekdays.get(1)).setSelected(!((WeekdaysModel) weekdays.get(1)).isSelected());
                DebugLog.updateRepeatRule(curRepeatRule, weekdays);
                return;
            }
        }
    }
}
