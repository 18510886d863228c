/*
 * After the normal text appearance is applied, and only if the theme attribute
 * textAppearanceLineHeightEnabled resolves true (true when unset), reads a pixel size from the
 * style's MaterialTextAppearance attributes and applies it as the line height.
 */
package com.raldazo.schedulecalendar;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);
        if (!MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        TypedArray a = context.getTheme().obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        int ascent = -1;
        // Tries index 1, then index 2, stopping at the first that is set; -1 marks unset, so with
        // neither the line height is left as is.
        for (int i = 0; i < 2 && ascent < 0; i++) {
            ascent = MaterialResources.getDimensionPixelSize(getContext(), a, new int[]{1, 2}[i], -1);
        }
        a.recycle();
        if (ascent >= 0) {
            setLineHeight(ascent);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
