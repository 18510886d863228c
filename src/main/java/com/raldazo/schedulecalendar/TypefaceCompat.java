/*
 * Forwards to Typeface.create, deriving a typeface from a base one with an explicit weight and
 * italic flag.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Typeface;

public abstract class TypefaceCompat
{
    public static Typeface create(Typeface original, int weight, boolean italic)
    {
        return Typeface.create(original, weight, italic);
    }
}
