/*
 * Dialog button handler that dispatches on kind. For an interval picker it logs the IntRef's
 * current element and passes it to the Kotlin callback. For a year picker it reads the
 * DatePicker's year and stores it in the fragment's currentYear, then calls refresh, but only when
 * the year changed.
 */
package com.raldazo.schedulecalendar;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.DatePicker;

import com.raldazo.schedulecalendar.ui.fragments.YearFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * The IntRef constructor sets kind 0 and the YearFragment constructor sets kind 1.
 */
public final class PickerClickListener implements DialogInterface.OnClickListener {
    // 0: interval picker, 1: year picker
    public final int kind;
    public final Object owner;
    public final Object value;

    public PickerClickListener(IntRef intHolder, Function1 resultCallback) {
        this.kind = 0;
        this.owner = intHolder;
        // The callback is cast to Lambda here, so a Function1 that is not a Kotlin Lambda fails
        // with ClassCastException when the listener is built, not when it is clicked.
        this.value = (Lambda) resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                IntRef intHolder = (IntRef) owner;
                Lambda kotlinLambda = (Lambda) value;
                Log.e("IntervalTag", "seleted currentSec " + intHolder.element);
                ((Function1) kotlinLambda).invoke(intHolder.element);
                break;
            // Any kind other than 0 takes this branch, so owner and value must then be a
            // YearFragment and a DatePicker.
            default:
                YearFragment yearFragment = (YearFragment) owner;
                Intrinsics.checkNotNullParameter(yearFragment, "this$0");
                DatePicker datePicker = (DatePicker) value;
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                int year = datePicker.getYear();
                // Confirming the year already shown skips the refresh call.
                if (yearFragment.currentYear != year) {
                    yearFragment.currentYear = datePicker.getYear();
                    yearFragment.refresh();
                }
                break;
        }
    }

    public PickerClickListener(YearFragment yearFragment, DatePicker datePicker) {
        this.kind = 1;
        this.owner = yearFragment;
        this.value = datePicker;
    }
}
