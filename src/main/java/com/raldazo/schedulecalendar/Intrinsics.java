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

    // Main screen
    public static int parseId(String text) {
        return Integer.parseInt(text);
    }

    /** Gives the app's text, accent and background colours to every tinted view under group. */
    public static void updateTextColors(Context context, android.view.ViewGroup group) {
        int text = getTextColor(context);
        int accent = getAccentColor(context);
        int background = getWindowBackground(context);
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof com.simplemobiletools.commons.views.MyTextView) {
                ((com.simplemobiletools.commons.views.MyTextView) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyCompatRadioButton) {
                ((com.simplemobiletools.commons.views.MyCompatRadioButton) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyEditText) {
                ((com.simplemobiletools.commons.views.MyEditText) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyMaterialSwitch) {
                ((com.simplemobiletools.commons.views.MyMaterialSwitch) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MySeekBar) {
                ((com.simplemobiletools.commons.views.MySeekBar) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyTextInputLayout) {
                ((com.simplemobiletools.commons.views.MyTextInputLayout) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyFloatingActionButton) {
                ((com.simplemobiletools.commons.views.MyFloatingActionButton) child).setColors(text, accent, background);
            } else if (child instanceof android.view.ViewGroup) {
                updateTextColors(context, (android.view.ViewGroup) child);
            }
        }
    }

    /** Spreads a hash code's bits over the low bits, as the key tables of ImmutableMapImpl are filled. */
    public static int Z(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
