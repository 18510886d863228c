package com.raldazo.schedulecalendar;

import android.util.Log;
import kotlin.jvm.internal.Ref.IntRef;

/** Debug logging of the app. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    // The repeat dialog.
    /** Checks the chosen stop rule (forever, a count or until a date) and unchecks the others; the count field takes input only when its rule is chosen, and gets the focus when asked. */
    public static void showRadioDialog(RepeatDialogForm form, android.app.Activity activity, android.widget.RadioButton chosen, boolean focusCount) {
        // A button outside the three leaves all of them unchecked.
        form.radioForever.setChecked(chosen == form.radioForever);
        form.radioRepeatCount.setChecked(chosen == form.radioRepeatCount);
        form.radioUntilDate.setChecked(chosen == form.radioUntilDate);
        form.editRepeatCount.setEnabled(chosen == form.radioRepeatCount);
        form.textUntilDate.setEnabled(chosen == form.radioUntilDate);
        if (focusCount) {
            form.editRepeatCount.requestFocus();
        }
    }

    /** The repeat rule is the sum of the bits of the weekdays chosen (WeekdaysModel). */
    public static void updateRepeatRule(IntRef repeatRule, java.util.ArrayList weekdays) {
        int rule = 0;
        for (Object day : weekdays) {
            com.raldazo.schedulecalendar.models.WeekdaysModel model = (com.raldazo.schedulecalendar.models.WeekdaysModel) day;
            if (model.isSelected()) {
                // OR rather than sum, so a bit set twice counts once; with no day selected the
                // rule stays 0, which repeats on the start's own weekday.
                rule |= model.getRuleCount();
            }
        }
        repeatRule.element = rule;
    }

    /** After an interval is chosen: weekdays show for a weekly repeat, the month options for a monthly or yearly one, the stop rule for any repeat. */
    public static void applyRepeat(RepeatDialogForm form, IntRef interval, IntRef repeatRule, android.app.Activity activity, java.util.ArrayList weekdays) {
        form.layoutWeekdays.setVisibility(interval.element == DataSource.WEEK ? android.view.View.VISIBLE : android.view.View.GONE);
        // Interval 0 means no repeat, so there is no stop rule to choose.
        form.layoutRepeatLimit.setVisibility(interval.element != 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        form.layoutMonthlyOptions.setVisibility(interval.element == DataSource.MONTH || interval.element == DataSource.YEAR ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    // HolidayItemBinding's component container (firebase-components' CycleDetector)
    /** Orders components so that each comes after those it needs; a cycle throws. */
    public static void sortByDependencies(java.util.List components) {
        java.util.List sorted = new java.util.ArrayList();
        java.util.List left = new java.util.ArrayList(components);
        while (!left.isEmpty()) {
            boolean moved = false;
            for (java.util.Iterator it = left.iterator(); it.hasNext(); ) {
                ComponentDescriptor descriptor = (ComponentDescriptor) it.next();
                boolean ready = true;
                // A dependency that no remaining component provides counts as met.
                for (Object dependency : descriptor.dependencies) {
                    for (Object other : left) {
                        // A component's own keys do not block it.
                        if (other != descriptor && ((ComponentDescriptor) other).keys.contains(((Dependency) dependency).key)) {
                            ready = false;
                        }
                    }
                }
                if (ready) {
                    sorted.add(descriptor);
                    // Removed within the pass, so a later component in the same pass can become
                    // ready at once.
                    it.remove();
                    moved = true;
                }
            }
            if (!moved) {
                // The caller's list is untouched when this throws, since it is only replaced after
                // a full sort.
                throw new IllegalStateException("Dependency cycle among " + left);
            }
        }
        // components has to be mutable; it is filled in dependency order.
        components.clear();
        components.addAll(sorted);
    }

    /** A cancellable continuation that resumes [delegate] (kotlinx's CancellableContinuationImpl, as the channel's receive makes it). */
    public static CancellableContinuationImpl<Object> cancellableContinuationOf(Object delegate) {
        return new CancellableContinuationImpl<>(delegate, false);
    }
}
