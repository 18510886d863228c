// Stand-in for the Simple Mobile Tools commons MyFloatingActionButton: a Material FAB tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyFloatingActionButton extends FloatingActionButton {
    public MyFloatingActionButton(Context context) {
        super(context);
    }

    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The button takes accentColor; its icon is white or black, whichever reads on the accent. */
    public void setColors(int textColor, int accentColor, int backgroundColor) {
        setBackgroundTintList(ColorStateList.valueOf(accentColor));
        int iconColor = ColorUtils.calculateLuminance(accentColor) > 0.5 ? Color.BLACK : Color.WHITE;
        setImageTintList(ColorStateList.valueOf(iconColor));
    }
}
