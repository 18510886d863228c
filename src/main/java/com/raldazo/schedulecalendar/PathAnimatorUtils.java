/*
 * Animates a target property along a Path; with a null converter the property must take PointF
 * values.
 */
package com.raldazo.schedulecalendar;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorUtils {
    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);

    }
}
