/*
 * Builds, in a caller-supplied Matrix, the mapping from a descendant view's coordinates to a
 * CoordinatorLayout ancestor. It recurses up the parent chain first, so every later step
 * pre-multiplies onto the outer transforms.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantMatrixUtils {
    public static final ThreadLocal<Matrix> threadMatrix = new ThreadLocal<>();
    public static final ThreadLocal<Matrix> threadTempMatrix = new ThreadLocal<>();

    public static void transformToAncestor(CoordinatorLayout parent, View descendant, Matrix state) {
        ViewParent p = descendant.getParent();
        if (p instanceof View && p != parent) {
            View vp = (View) p;
            // Recursing before the pre-translates makes the descendant's own transform act on a
            // point first and outer parents last. Recursion stops at the layout or at a non-View
            // parent.
            transformToAncestor(parent, vp, state);
            state.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        state.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            state.preConcat(descendant.getMatrix());
        }

    }
}
