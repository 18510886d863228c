package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** The theme colours the list, search and settings screens paint themselves with. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static int getTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return AppUtils.getBackgroundColor(context);
    }

    /** The colour picked on the theme screen, or the theme's own while it follows the system. */
    public static int getAccentColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getHintColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    /** A switch's accent (MyMaterialSwitch.setColors' second colour). */
    public static int getSwitchTrackColor(Context context) {
        return getAccentColor(context);
    }

    /** A switch's background (MyMaterialSwitch.setColors' third colour). */
    public static int getSwitchThumbColor(Context context) {
        return getBackgroundColor(context);
    }

    /** Paints a screen's main view in the background colour, as each resume reapplies the theme. */
    public static void applyWindowInsets(Activity activity, View view) {
        CommonUtils.applyThemeColors(activity, view);
    }
}
