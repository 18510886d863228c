package com.raldazo.schedulecalendar;

import android.widget.CompoundButton;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

/**
 * The settings switches, by the switch each one is bound to: 0 touch haptics, 1 notification
 * vibration, 2 highlight weekends, 3 week numbers, 4 the screen after calls. Each stores its value
 * in the "Prefs" file.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final String TOUCH_HAPTICS = "touch_haptics";
    public static final String NOTIFICATION_VIBRATION = "notification_vibration";
    public static final String HIGHLIGHT_WEEKENDS = "highlight_weekends";
    public static final String WEEK_NUMBERS = "week_numbers";

    public final SettingActivity activity;
    public final int mode;

    public SwitchCheckListener(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String key;
        // Any mode outside 0-3 falls through to the default, so mode 4 and any unknown mode both
        // write the after-call screen setting.
        switch (mode) {
            case 0:
                key = TOUCH_HAPTICS;
                break;
            case 1:
                key = NOTIFICATION_VIBRATION;
                break;
            case 2:
                key = HIGHLIGHT_WEEKENDS;
                break;
            case 3:
                key = WEEK_NUMBERS;
                break;
            default:
                key = PrefUtils.POST_CALL_ENABLED;
                break;
        }
        // This runs on every change of the switch, including setChecked calls made in code while
        // the row is being filled.
        PrefUtils.putBoolean(activity, key, isChecked);
    }
}
