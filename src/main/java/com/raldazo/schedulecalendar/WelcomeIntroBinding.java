/*
 * Holds the views of one intro step as final fields with generic names, plus an int kind that the
 * builder passes in. The constructor maps the layout-specific parameters btnContinue, ic1StepGray1
 * and tvPrivacy onto actionButton, icon and linkText.
 */
package com.raldazo.schedulecalendar;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The permission screen's welcome step (layout_intro_welcome): continue, step mark, privacy link. */
public final class WelcomeIntroBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final AppCompatImageView icon;
    public final TextView linkText;
    public final int kind;

    public WelcomeIntroBinding(ConstraintLayout root, MaterialButton btnContinue, AppCompatImageView ic1StepGray1,
                               TextView tvPrivacy, int kind) {
        this.root = root;
        this.actionButton = btnContinue;
        this.icon = ic1StepGray1;
        this.linkText = tvPrivacy;
        this.kind = kind;
    }
}
