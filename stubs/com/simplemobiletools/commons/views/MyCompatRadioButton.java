// Stand-in for the Simple Mobile Tools commons MyCompatRadioButton: an AppCompat radio button tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.graphics.ColorUtils;

public class MyCompatRadioButton extends AppCompatRadioButton {
    public MyCompatRadioButton(Context context) {
        super(context);
    }

    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text takes textColor; the button is accentColor when checked and a faded textColor when not. */
    public void setColors(int textColor, int accentColor) {
        setTextColor(textColor);
        int[][] states = {{android.R.attr.state_checked}, {}};
        int[] colors = {accentColor, ColorUtils.setAlphaComponent(textColor, 0x99)};
        setSupportButtonTintList(new ColorStateList(states, colors));
    }

    public void setColors(int textColor, int accentColor, int backgroundColor) {
        setColors(textColor, accentColor);
    }
}
