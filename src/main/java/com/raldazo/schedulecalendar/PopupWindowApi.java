/*
 * Interface over a popup list window: showing state, dismissal, adapter, background, hint,
 * selected position, anchor, width and offsets. Callers can drive any implementation through this
 * one type.
 */
package com.raldazo.schedulecalendar;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowApi {
    void dismiss();

    int getAnchorViewId();

    Drawable getBackground();

    CharSequence getHint();

    int getSelectedPosition();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackgroundDrawable(Drawable drawable);

    void setHint(CharSequence charSequence);

    void setHorizontalOffset(int i);

    void setOffsets(int i, int i2);

    void setVerticalOffset(int i);

    void setWidth(int i);
}
