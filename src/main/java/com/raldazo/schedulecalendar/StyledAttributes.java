/*
 * Reads styled attributes through appcompat's TintTypedArray so colour state lists come back
 * tinted, while array still exposes the plain TypedArray; obtain one, read from it, then call
 * recycle once.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/** Styled attributes read through appcompat's TintTypedArray; array is the plain TypedArray under it. */
public final class StyledAttributes {
    public final Object array;
    private final TintTypedArray tinted;

    private StyledAttributes(TintTypedArray tinted) {
        this.tinted = tinted;
        // array is the TypedArray wrapped by tinted, so it must not be used after recycle.
        this.array = tinted.getWrappedTypeArray();
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        // The default style resource is fixed at 0, so only defStyleAttr supplies theme defaults.
        return new StyledAttributes(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return tinted.getColorStateList(index);
    }

    public void recycle() {
        tinted.recycle();
    }
}
