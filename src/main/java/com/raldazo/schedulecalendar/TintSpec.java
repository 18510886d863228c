package com.raldazo.schedulecalendar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint to put on a drawable: its colours by state and its blending mode. */
public final class TintSpec {
    /**
     * Both fields start null and are set directly by whoever uses the spec.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
