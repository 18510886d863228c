package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour and drawable lookups of resources. */
public final class DrawableHelper {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
