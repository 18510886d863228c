// Stand-in for the Simple Mobile Tools commons MyMaterialSwitch: a Material switch tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class MyMaterialSwitch extends SwitchMaterial {
    public MyMaterialSwitch(Context context) {
        super(context);
    }

    public MyMaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMaterialSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Checked: accent thumb on a faded accent track; unchecked: grey thumb on a faded text-colour track. */
    public void setColors(int textColor, int accentColor, int backgroundColor) {
        setUseMaterialThemeColors(false);
        setTextColor(textColor);
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{accentColor, 0xFFBDBDBD}));
        setTrackTintList(new ColorStateList(states, new int[]{
                ColorUtils.setAlphaComponent(accentColor, 0x80), ColorUtils.setAlphaComponent(textColor, 0x40)}));
    }
}
