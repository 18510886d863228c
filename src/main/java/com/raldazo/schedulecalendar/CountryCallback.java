package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of AddHolidayActivity, selected by mode. Mode 0 observes the view model's loading
 * state and leads on through closeScreen once the import is done (2); mode 1 follows a toggled
 * country and shows or hides Done.
 */
public final class CountryCallback implements Function1<Object, Unit> {
    /**
     * Called back on whatever thread the observed value is delivered on; mode picks the branch,
     * and any mode other than 0 acts as mode 1.
     */
    public final AddHolidayActivity activity;
    public final int mode;

    public CountryCallback(AddHolidayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object value) {
        if (mode == 0) {
            // Only the finished state 2 leads on; other states and non-Integer values are ignored.
            if (value instanceof Integer && (Integer) value == 2) {
                activity.closeScreen();
            }
        } else {
            // The toggled value itself is unused; visibility follows the adapter's whole
            // selection.
            activity.updateDoneButtonVisibility(activity.countryAdapter.selected);
        }
        return Unit.INSTANCE;
    }
}
