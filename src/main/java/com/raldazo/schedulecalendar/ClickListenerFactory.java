package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;

/** The toolbar buttons of AddHolidayActivity: mode 0 back, mode 1 Done (saves and imports the chosen countries). */
public final class ClickListenerFactory implements View.OnClickListener {
    public final AddHolidayActivity activity;
    public final int mode;

    public ClickListenerFactory(AddHolidayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            // selectedCountries is the adapter's selectedCodes list itself, so it holds the rows
            // checked now. It is saved before the import begins.
            activity.saveSelectedCountries(activity.countryAdapter.selectedCountries);
            activity.importSelectedCountries();
        }
    }
}
