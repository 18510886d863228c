// Stand-in for the Simple Mobile Tools commons MyTextInputLayout: a Material text input layout tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Colours any inner edit text, a faded resting hint, an accent focused hint and accent box stroke;
 * backgroundColor ignored.
 */
public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context) {
        super(context);
    }

    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int textColor, int accentColor, int backgroundColor) {
        if (getEditText() != null) {
            getEditText().setTextColor(textColor);
        }
        setDefaultHintTextColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 0x99)));
        setHintTextColor(ColorStateList.valueOf(accentColor));
        setBoxStrokeColor(accentColor);
    }
}
