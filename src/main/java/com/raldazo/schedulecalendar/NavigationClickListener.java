package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;

/** Closes the hint screen: mode 0 from its close icon, mode 1 from a tap outside the card. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public NavigationClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Both modes end the same way: the hint screen finishes.
        activity.finish();
    }
}
