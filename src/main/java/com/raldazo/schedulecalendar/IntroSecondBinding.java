/*
 * Holds the overlay step's root and its button, with a kind value stored as given.
 */
package com.raldazo.schedulecalendar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The permission screen's overlay step (layout_intro_overlay) and its button. */
public final class IntroSecondBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final MaterialButton actionButton;

    public IntroSecondBinding(int kind, ConstraintLayout root, MaterialButton btnPermission) {
        this.kind = kind;
        this.root = root;
        // The button arrives under its layout name btnPermission and is exposed as actionButton.
        this.actionButton = btnPermission;
    }
}
