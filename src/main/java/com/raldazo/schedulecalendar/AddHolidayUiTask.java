package com.raldazo.schedulecalendar;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;

/** Main-thread work of AddHolidayActivity once its lists are loaded: shows the country list. */
public final class AddHolidayUiTask implements Runnable {
    public final AddHolidayActivity activity;
    public final int mode;

    public AddHolidayUiTask(AddHolidayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // This runs on the main thread, as views require. The list is looked up by id because the
        // binding keeps no field for it, and countryAdapter must already be built.
        RecyclerView countries = activity.findViewById(R.id.recyclerView_countries);
        countries.setAdapter(activity.countryAdapter);
    }
}
