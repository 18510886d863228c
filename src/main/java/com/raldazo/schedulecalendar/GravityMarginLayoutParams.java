/*
 * Margin layout params that also carry a gravity value. Only the height constructor sets a default
 * gravity (start, vertically centred) and only the copy constructor carries gravity over, so the
 * other two constructors leave it at 0.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class GravityMarginLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity = 0;

    public GravityMarginLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public GravityMarginLayoutParams(int height) {
        super(WRAP_CONTENT, height);
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityMarginLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GravityMarginLayoutParams(GravityMarginLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }

}
