/*
 * Applies a font that arrives asynchronously to a TextView that is held only weakly. When the font
 * comes in, it is reweighted on API 28 and above if a weight was requested, then stored in the
 * shared TextViewState. It is applied to the view only if that state still expects an async font
 * and the view has not been collected. Retrieval failures are ignored.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class TextViewFontCallback extends ResourcesCompat.FontCallback {
    public final WeakReference textViewRef;
    public final TextViewState state;
    public final int fontWeight;
    public final int style;

    public TextViewFontCallback(TextViewState state, int fontWeight, int style, WeakReference weakReference) {
        this.state = state;
        this.fontWeight = fontWeight;
        this.style = style;
        this.textViewRef = weakReference;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Typeface typeface2 = typeface;
        int i = Build.VERSION.SDK_INT;
        int fontWeight = this.fontWeight;
        int style = this.style;

        // A weight of -1 means no weight was requested. Bit 2 of style is Typeface.ITALIC, so
        // style 3 (bold italic) gives italic true and style 1 gives false.
        if (i >= 28 && fontWeight != -1) {
            typeface2 = TypefaceCompat.create(typeface2, fontWeight, (style & 2) != 0);
        }
        TextViewState textViewState = this.state;
        if (textViewState.asyncFontPending) {
            textViewState.fontTypeface = typeface2;
            TextView textView = (TextView) textViewRef.get();
            if (textView != null) {
                WeakHashMap weakHashMap = ViewTagStore.tagMap;
                // An attached view gets the change posted to its message queue; a detached view is
                // set directly.
                if (textView.isAttachedToWindow()) {
                    textView.post(new SetTypefaceRunnable(textView, textViewState.style, 0, typeface2));
                } else {
                    textView.setTypeface(typeface2, textViewState.style);
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }
}
