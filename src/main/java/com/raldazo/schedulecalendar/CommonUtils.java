package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import kotlin.jvm.internal.Intrinsics;

/** Null checks, a sorted-array search and the theme colours, for code of every kind. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Index of value in the first size entries of the sorted array, or -(insertion point) - 1. */
    public static int binarySearch(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static int getTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getAccentColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return AppUtils.getBackgroundColor(context);
    }

    /** A tonal button: the highlight faintly over the background, so highlight text reads on it. */
    public static int getButtonColor(Context context) {
        return AdUtils.withAlpha(AppUtils.getHighlightColor(context), 0.15F);
    }

    public static boolean isDarkTheme(Context context) {
        return AppUtils.isDarkTheme(context);
    }

    /** Paints a screen's root in the background colour. */
    public static void applyThemeColors(Activity activity, View root) {
        root.setBackgroundColor(AppUtils.getBackgroundColor(activity));
    }

    public static int resolveColorAttribute(Context context, int attr, String requester) {
        return MaterialColors.getColor(context, attr, requester);
    }
}
