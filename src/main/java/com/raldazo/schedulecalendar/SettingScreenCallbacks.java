package com.raldazo.schedulecalendar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;
import android.app.Activity;

/**
 * The settings screen's callbacks: 0 the theme screen's result and 1 the language screen's, which
 * rebuild the screen when a choice was made (RESULT_OK); 2 the stored UI mode, applied as the
 * night mode (1 light, 2 dark, any other value the system's).
 */
public final class SettingScreenCallbacks implements ActivityResultCallback<ActivityResult>, Observer<Integer> {
    public final SettingActivity activity;
    public final int kind;

    public SettingScreenCallbacks(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result, such as RESULT_CANCELED from a back press, leaves the screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.recreate();
        }
    }

    @Override
    public void onChanged(Integer mode) {
        // Only 1 and 2 pass through; any other stored value, e.g. 0, becomes -1, the system's
        // setting.
        NightModeHelper.setNightMode(mode == 1 || mode == 2 ? mode : -1);
    }
}
