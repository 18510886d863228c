// Stand-in for the Simple Mobile Tools commons MyEditText: an AppCompat edit text tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.ColorUtils;

/**
 * Colours text, a half-alpha hint, links, a faded accent highlight and an accent background tint;
 * backgroundColor is ignored.
 */
public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int textColor, int accentColor, int backgroundColor) {
        setTextColor(textColor);
        setHintTextColor(ColorUtils.setAlphaComponent(textColor, 0x80));
        setLinkTextColor(accentColor);
        setHighlightColor(ColorUtils.setAlphaComponent(accentColor, 0x60));
        setSupportBackgroundTintList(ColorStateList.valueOf(accentColor));
    }
}
