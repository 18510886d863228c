/*
 * Plain holder of the language screen's views, filled by whoever inflates activity_language. It
 * does no view lookups itself, and every field is final, set once in the constructor.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/** View binding of activity_language. */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView doneButton;
    public final ConstraintLayout main;
    /**
     * Typed as MyRecyclerView, so callers can attach an adapter and a layout manager straight to
     * it.
     */
    public final MyRecyclerView languageList;
    public final MyTextView titleText;
    /**
     * Typed as a plain View rather than a container, unlike adContainer. Callers can change its
     * visibility but cannot add children to it.
     */
    public final View adSection;

    public ActivityLanguageBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backButton, AppCompatImageView doneButton,
                                   ConstraintLayout main, MyRecyclerView languageList, MyTextView titleText, View adSection) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.main = main;
        this.languageList = languageList;
        this.titleText = titleText;
        this.adSection = adSection;
    }
}
