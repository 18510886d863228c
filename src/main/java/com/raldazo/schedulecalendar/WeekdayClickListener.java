/*
 * Each weekday chip gets its own listener that holds the index of that chip's day. A click flips
 * the selection of that day in the shared list. The repeat rule in the shared IntRef is then
 * recomputed from the entire list.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;

import com.raldazo.schedulecalendar.models.WeekdaysModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.IntRef;

/** A weekday chip of the birthday editor's repeat dialog: flips weekday index (0 to 6) and rebuilds the rule. */
public final class WeekdayClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList weekdays;
    public final IntRef repeatRule;
    public final int index;

    public WeekdayClickListener(Activity activity, ArrayList weekdays, IntRef repeatRule, int index) {
        this.activity = activity;
        this.weekdays = weekdays;
        this.repeatRule = repeatRule;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed first, so a field being edited in the dialog does not keep it
        // open during the tap.
        ViewTintHelper.hideKeyboard(activity);
        // The index must be a valid position in weekdays, which is expected to hold WeekdaysModel
        // entries.
        WeekdaysModel day = (WeekdaysModel) weekdays.get(index);
        day.setSelected(!day.isSelected());
        // The rule is rebuilt from the entire list rather than patched, so it always mirrors every
        // current selection.
        DebugLog.updateRepeatRule(repeatRule, weekdays);
    }
}
