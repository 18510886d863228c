/*
 * One-argument Kotlin function that takes a new offset and writes it into one of three activity
 * types chosen by mode: 0 for BirthdayAnniversaryActivity, 1 for EventActivity, and any other
 * value for TaskActivity. The target is cast to that type on each call, so a mode that does not
 * match the target's class throws ClassCastException. The offset is stored and onOffsetChanged
 * runs only when the offset differs from the value captured at construction, and every call
 * returns Unit.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.TaskActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ActivityIntSetter extends Lambda implements Function1 {
    public final int mode;

    public final BaseActivity target;
    public final int initialValue;

    public ActivityIntSetter(BaseActivity target, int initialValue, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke(Object offset) {
        switch (mode) {
            case 0: {
                // The argument must be a Number; any other type fails the cast.
                int newOffset = ((Number) offset).intValue();
                BirthdayAnniversaryActivity activity = (BirthdayAnniversaryActivity) target;
                int oldOffset = activity.selectedOffset;
                // The check is against initialValue from construction: with initialValue 10, an
                // input of 10 changes nothing, while 15 is stored and triggers onOffsetChanged.
                if (newOffset != initialValue) {
                    activity.selectedOffset = newOffset;
                    activity.onOffsetChanged();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                int newOffset = ((Number) offset).intValue();
                EventActivity activity = (EventActivity) target;
                int oldOffset = activity.selectedOffset;
                if (newOffset != initialValue) {
                    activity.selectedOffset = newOffset;
                    activity.onOffsetChanged();
                }
                return Unit.INSTANCE;
            }

            default: {
                int newOffset = ((Number) offset).intValue();
                TaskActivity activity = (TaskActivity) target;
                int oldOffset = activity.selectedOffset;
                if (newOffset != initialValue) {
                    activity.selectedOffset = newOffset;
                    activity.onOffsetChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
