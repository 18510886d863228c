package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.ThemeActivity;
import android.app.Activity;

/**
 * The theme screen's rows: 0 goes back, 1 light, 2 dark, 3 follows the system. A mode is stored
 * as ui_mode_theme (1 light, 2 dark, 0 the system's) and applied as the night mode at once, so
 * the next screen opens in it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ThemeActivity activity;
    public final int action;

    public ActionClickListener(ThemeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        // Row 3 is stored as 0, the system's mode. Rows 1 and 2 keep their number, e.g. dark is
        // stored as 2.
        int mode = action == 3 ? 0 : action;
        activity.setThemeMode(mode);
        // The night mode takes -1 for the system instead of the stored 0, so the two values differ
        // only for row 3.
        NightModeHelper.setNightMode(action == 3 ? -1 : action);
        // -1 is RESULT_OK: the screen that opened this one learns that the theme changed.
        activity.setResult(Activity.RESULT_OK);
    }
}
