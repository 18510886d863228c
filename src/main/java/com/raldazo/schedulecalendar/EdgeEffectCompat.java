/*
 * Wraps newer EdgeEffect calls and falls back when the platform lacks them. Catching Throwable
 * also covers the NoSuchMethodError that older platforms raise.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable t) {
            // Zero stands for no stretch distance when the query is unavailable.
            return 0;
        }
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // The older onPull gets the same arguments, and zero is returned because it reports no
            // consumed distance.
            effect.onPull(deltaDistance, displacement);
            return 0;
        }
    }
}
