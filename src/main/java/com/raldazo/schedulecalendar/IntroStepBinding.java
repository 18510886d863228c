/*
 * Holds the call step's root layout, its action button, the grey step mark and the calendar and
 * call icons, with a kind value stored as given. Nothing is inflated or looked up here.
 */
package com.raldazo.schedulecalendar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The permission screen's call step (layout_intro_call): its button, the grey step mark and the
 * calendar and call icons.
 */
public final class IntroStepBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView stepOneIcon;
    public final AppCompatImageView stepTwoIcon;
    public final int kind;

    /**
     * Parameters keep their layout names and map to fields as follows: ic2StepGray to icon, imgCal
     * to stepOneIcon, imgCall to stepTwoIcon.
     */
    public IntroStepBinding(ConstraintLayout root, MaterialButton btnPermission, AppCompatImageView ic2StepGray,
                            AppCompatImageView imgCal, AppCompatImageView imgCall, int kind) {
        this.root = root;
        this.actionButton = btnPermission;
        this.icon = ic2StepGray;
        this.stepOneIcon = imgCal;
        this.stepTwoIcon = imgCall;
        this.kind = kind;
    }
}
