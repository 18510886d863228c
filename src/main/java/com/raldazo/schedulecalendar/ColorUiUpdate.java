package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

/**
 * On the main thread after ChangeFlowBlock 5: the colour row of the event screen shows only when
 * the chosen calendar's colours can be changed, and its swatch takes the colour in use.
 */
public final class ColorUiUpdate implements Runnable {
    public final boolean canCustomizeColors;
    public final EventActivity activity;
    public final int color;

    public ColorUiUpdate(boolean canCustomizeColors, EventActivity activity, int color) {
        this.canCustomizeColors = canCustomizeColors;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void run() {
        // This touches views, so it must run on the main thread. GONE takes the row out of the
        // layout, not just out of sight.
        activity.binding.loutEventColor.setVisibility(canCustomizeColors ? View.VISIBLE : View.GONE);
        ViewTintHelper.applyTint(activity.binding.eventColor, color);
    }
}
