package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;


/** Null checks, a sorted-array search and the theme colours, for code of every kind. */
public final class CommonUtils {
    private CommonUtils() {
    }





    /** Index of value in the first size entries of the sorted array, or -(insertion point) - 1. */
    public static int binarySearch(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high passes
            // Integer.MAX_VALUE.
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
        // ~low equals -low - 1. Example: {1, 3, 5} with size 3 and value 4 ends with low 2 and
        // returns -3. Size 0 returns -1.
        return ~low;
    }




    /** A tonal button: the highlight faintly over the background, so highlight text reads on it. */
    public static int getButtonColor(Context context) {
        return AdUtils.withAlpha(AppUtils.getHighlightColor(context), 0.15F);
    }

    /** Paints a screen's root in the background colour. */
    public static void applyThemeColors(Activity activity, View root) {
        // Only the root is painted, and children keep their own backgrounds.
        root.setBackgroundColor(AppUtils.getBackgroundColor(activity));
    }
}
