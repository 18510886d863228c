/*
 * Sets a view's visibility once its animator finishes.
 */
package com.raldazo.schedulecalendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Gives the view the visibility (View.GONE, View.INVISIBLE...) when its animation ends. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final int visibility;

    public AnimatorEndListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after onAnimationCancel, so the visibility is applied
        // even when the animation is cancelled.
        view.setVisibility(visibility);
    }
}
