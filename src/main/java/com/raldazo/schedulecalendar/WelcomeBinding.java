/*
 * Holds the welcome screen's views as final fields: the root layout, the action button and a
 * background view, each set once by the constructor.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of activity_welcome. */
public final class WelcomeBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final View background;

    public WelcomeBinding(ConstraintLayout root, MaterialButton actionButton, View background) {
        this.root = root;
        this.actionButton = actionButton;
        this.background = background;
    }
}
