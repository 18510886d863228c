// Posted to a text view's thread: sets the given typeface and style on it.
package com.raldazo.schedulecalendar;

import android.graphics.Typeface;
import android.widget.TextView;

public final class SetTypefaceRunnable implements Runnable {
    public final TextView textView;
    /**
     * A Typeface style constant such as Typeface.BOLD, applied together with the typeface.
     */
    public final int style;
    /**
     * kind is not read by run.
     */
    public final int kind;
    public final Typeface typeface;

    public SetTypefaceRunnable(TextView textView, int style, int kind, Typeface typeface) {
        this.textView = textView;
        this.style = style;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        textView.setTypeface(typeface, style);
    }
}
