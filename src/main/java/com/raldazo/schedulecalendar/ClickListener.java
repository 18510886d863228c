/*
 * Each button gets its own listener, chosen by kind when it is built. Any kind other than 0 or 1
 * recentres the map on the current location.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.MapActivity;

/** Buttons of the location picker: 0 back, 1 done (the chosen place goes back as "select_location"), 2 current location. */
public final class ClickListener implements View.OnClickListener {
    private final MapActivity activity;
    private final int kind;

    public ClickListener(MapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            // The result is set before finish so that the caller receives the picked location with
            // RESULT_OK.
            activity.setResult(MapActivity.RESULT_OK, new Intent().putExtra("select_location", activity.getSelectedLocation()));
            activity.finish();
        } else {
            activity.moveToCurrentLocation();
        }
    }
}
