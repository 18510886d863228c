package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Theme.rebase exists only from API 29, so callers must check the version first.
 */
public abstract class ThemeUtils {
    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }

    public static int getAccentColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return AppUtils.getBackgroundColor(context);
    }

    public static int getSurfaceColor(Context context) {
        return AppUtils.getSurfaceColor(context);
    }

    public static int getPrimaryTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getTextPrimaryColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getSecondaryTextColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    public static int getTextSecondaryColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }
}
