package com.raldazo.schedulecalendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the main screen's add-menu animations. Mode 1 (showing an item) leaves the view as
 * the animation made it; it replaces the listener an earlier hide left on the same animator, so a
 * quick reopen is not hidden when the old animation ends.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final int mode;

    public AnimationListener(int mode) {
        this.mode = mode;
    }

    /**
     * This leaves visibility untouched, unlike AnimatorEndListener. Installing it is what keeps a
     * reopened item visible when the replaced hide animation ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
