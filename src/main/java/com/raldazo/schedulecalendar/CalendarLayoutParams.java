/*
 * Layout params for a view in a CoordinatorLayout that add a second Behavior slot to what
 * BehaviorLayoutParams holds; every constructor only passes its arguments through.
 */
package com.raldazo.schedulecalendar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CalendarLayoutParams extends BehaviorLayoutParams {

    /**
     * Public, and never set by any constructor here, so it stays null until other code assigns it.
     */
    public CoordinatorLayout.Behavior behavior2;

    public CalendarLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CalendarLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CalendarLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CalendarLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
