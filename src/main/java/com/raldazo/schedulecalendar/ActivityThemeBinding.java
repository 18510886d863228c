/*
 * Holds the theme screen's views under the names ThemeActivity reads. The constructor takes them
 * in layout id order and assigns each to a field named for its role. The light, dark and default
 * row, radio and text triples form the main set. The class is open for subclassing, while getRoot
 * is final, so a subclass cannot change which view is the root.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

/** Views of the theme screen (R.layout.activity_theme), under the names ThemeActivity reads. */
public class ActivityThemeBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout main;
    public final AppCompatImageView backButton;
    public final MyTextView titleText;
    public final LinearLayout lightModeRow;
    public final LinearLayout darkModeRow;
    public final LinearLayout defaultModeRow;
    public final MyCompatRadioButton lightModeRadio;
    public final MyCompatRadioButton darkModeRadio;
    public final MyCompatRadioButton defaultModeRadio;
    public final MyTextView lightModeText;
    public final MyTextView darkModeText;
    public final MyTextView defaultModeText;
    /**
     * systemThemeButton is ivSystemColor. systemThemeCheck and systemThemeIndicator both hold
     * ivSelectSystemColor, one view under two names.
     */
    public final AppCompatImageView systemThemeButton;
    public final AppCompatImageView systemThemeCheck;
    public final AppCompatImageView systemThemeIndicator;
    /**
     * A plain RecyclerView from rvColor, unlike the MyRecyclerView the language binding holds.
     */
    public final RecyclerView themeColorList;

    /** Arguments in the order DispatchLambda 21 passes them (through ThemeBinding). */
    public ActivityThemeBinding(ConstraintLayout root, LinearLayout btnDark, LinearLayout btnDefault,
            LinearLayout btnLight, AppCompatImageView icBack, AppCompatImageView ivSelectSystemColor,
            AppCompatImageView ivSystemColor, ConstraintLayout main, MyCompatRadioButton radioDark,
            MyCompatRadioButton radioDefault, MyCompatRadioButton radioLight, RecyclerView rvColor,
            MyTextView tvDark, MyTextView tvDefault, MyTextView tvLight, MyTextView tvTitleToolbar) {
        this.root = root;
        this.main = main;
        this.backButton = icBack;
        this.titleText = tvTitleToolbar;
        // Each mode's row, radio and text come from the btn, radio and tv arguments of that same
        // mode, so the three triples line up by mode.
        this.lightModeRow = btnLight;
        this.darkModeRow = btnDark;
        this.defaultModeRow = btnDefault;
        this.lightModeRadio = radioLight;
        this.darkModeRadio = radioDark;
        this.defaultModeRadio = radioDefault;
        this.lightModeText = tvLight;
        this.darkModeText = tvDark;
        this.defaultModeText = tvDefault;
        this.systemThemeButton = ivSystemColor;
        this.systemThemeCheck = ivSelectSystemColor;
        // Same view as systemThemeCheck, so showing or hiding one also shows or hides the other.
        this.systemThemeIndicator = ivSelectSystemColor;
        this.themeColorList = rvColor;
    }

    @Override
    public final View getRoot() {
        // Returns the root argument, which is separate from the main layout passed alongside it.
        return root;
    }
}
