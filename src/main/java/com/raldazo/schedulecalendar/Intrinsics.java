package com.raldazo.schedulecalendar;

import android.content.Context;

/** Kotlin's null checks and the theme colours, as the files of this package call them. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        NullChecks.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        NullChecks.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    public static int getPrimaryColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getAccentColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getFabBackgroundColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getTitleColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getSubtleColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    public static int getDimColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    public static int getSurfaceColor(Context context) {
        return AppUtils.getSurfaceColor(context);
    }

    public static int getWindowBackground(Context context) {
        return AppUtils.getBackgroundColor(context);
    }
}
