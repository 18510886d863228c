package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource for the settings rows and pickers. */
public final class FontLoader {
    private FontLoader() {
    }

    /** The font of the resource, or the system's default when the resource holds none. */
    public static Typeface load(Context context, int fontId) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontId);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }
}
