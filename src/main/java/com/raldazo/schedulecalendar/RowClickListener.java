package com.raldazo.schedulecalendar;

import android.view.View;

/**
 * A tap on a settings row flips the row's switch (which then stores the value): 0 the screen after
 * calls, 1 touch haptics, 2 notification vibration, 3 highlight weekends, 4 week numbers.
 */
public final class RowClickListener implements View.OnClickListener {
    public final SettingBinding binding;
    public final int row;

    public RowClickListener(SettingBinding binding, int row) {
        this.binding = binding;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // Any row outside 0 to 3 toggles the week number switch.
        switch (row) {
            case 0:
                // Toggling instead of writing the setting here keeps the switch as the one place
                // that stores the value.
                binding.switchPostCallScreen.toggle();
                break;
            case 1:
                binding.switchTouchHaptics.toggle();
                break;
            case 2:
                binding.switchNotificationVibration.toggle();
                break;
            case 3:
                binding.switchHighlightWeekend.toggle();
                break;
            default:
                binding.switchWeekNumber.toggle();
                break;
        }
    }
}
