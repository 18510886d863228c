/*
 * Wires the theme screen's views into ActivityThemeBinding and adds no state or behaviour of its
 * own. The subclass exists only to give that binding a public constructor, which hands all sixteen
 * views straight up.
 */
package com.raldazo.schedulecalendar;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

/** The binding DispatchLambda 21 builds for R.layout.activity_theme; ThemeActivity reads it as ActivityThemeBinding. */
public final class ThemeBinding extends ActivityThemeBinding {
    /**
     * The parameter order has to match ActivityThemeBinding's constructor exactly. Several
     * neighbours share a type: three LinearLayouts, three radio buttons and four text views.
     */
    public ThemeBinding(ConstraintLayout root, LinearLayout btnDark, LinearLayout btnDefault,
            LinearLayout btnLight, AppCompatImageView icBack, AppCompatImageView ivSelectSystemColor,
            AppCompatImageView ivSystemColor, ConstraintLayout main, MyCompatRadioButton radioDark,
            MyCompatRadioButton radioDefault, MyCompatRadioButton radioLight, RecyclerView rvColor,
            MyTextView tvDark, MyTextView tvDefault, MyTextView tvLight, MyTextView tvTitleToolbar) {
        // Arguments go up in the same order they arrive. Swapping two views of the same type would
        // still compile, yet it would wire the wrong view to each field.
        super(root, btnDark, btnDefault, btnLight, icBack, ivSelectSystemColor, ivSystemColor, main,
                radioDark, radioDefault, radioLight, rvColor, tvDark, tvDefault, tvLight, tvTitleToolbar);
    }
}
