/*
 * Holds the permission screen's views as one object. The activity reaches each step's section, its
 * top image, the banner frame and the divider without further lookups. Every field is final and
 * set once in the constructor.
 */
package com.raldazo.schedulecalendar;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

/**
 * View binding of activity_permission: the three steps (welcome, call, overlay), each with its top
 * image, and the banner ad's container and divider.
 */
public final class PermissionBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final AppCompatImageView welcomeContainer;
    public final ImageView callContainer;
    public final AppCompatImageView overlayContainer;
    public final IntroStepBinding callSection;
    public final IntroSecondBinding overlaySection;
    public final WelcomeIntroBinding welcomeSection;
    public final ConstraintLayout mainLayout;
    public final MaterialDivider divider;

    /**
     * Parameters arrive under the layout's id names and are stored under role names. frameNative
     * becomes bannerContainer, and ivTopImage1 to 3 become the welcome, call and overlay images.
     * layoutIntro1 becomes the call section, layoutIntro2 the overlay section, and viewADs the
     * divider.
     */
    public PermissionBinding(ConstraintLayout root, FrameLayout frameNative, AppCompatImageView ivTopImage1,
                             ImageView ivTopImage2, AppCompatImageView ivTopImage3, IntroStepBinding layoutIntro1,
                             IntroSecondBinding layoutIntro2, WelcomeIntroBinding layoutIntroWelcome,
                             ConstraintLayout mainLayout, MaterialDivider viewADs) {
        this.root = root;
        this.bannerContainer = frameNative;
        this.welcomeContainer = ivTopImage1;
        this.callContainer = ivTopImage2;
        this.overlayContainer = ivTopImage3;
        this.callSection = layoutIntro1;
        this.overlaySection = layoutIntro2;
        this.welcomeSection = layoutIntroWelcome;
        this.mainLayout = mainLayout;
        this.divider = viewADs;
    }
}
