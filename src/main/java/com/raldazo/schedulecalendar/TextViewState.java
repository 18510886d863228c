// Font state of a text view that TextViewFontCallback fills in once an async font arrives.
package com.raldazo.schedulecalendar;

import android.graphics.Typeface;

public final class TextViewState {
    /**
     * Stays true until the async font arrives and fontTypeface is set.
     */
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    public int style;
}
