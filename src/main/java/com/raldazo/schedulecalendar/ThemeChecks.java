package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** Stands for Material's theme checks, whose style checks are not public. */
public final class ThemeChecks {
    /** A style for Material components needs an AppCompat theme underneath. */
    public static void checkCompatibleTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // Throws when the context's theme is not AppCompat-based, before any view is built.
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    /** Reads the attributes once the way the component will, so a broken style fails here. */
    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int[] textAppearanceIndices) {
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes,
                textAppearanceIndices);
        // The array is read only to make the check; recycling returns it to the pool.
        array.recycle();
    }
}
