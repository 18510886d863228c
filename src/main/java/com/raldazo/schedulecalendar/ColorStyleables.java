package com.raldazo.schedulecalendar;

/** androidx.core's gradient colour attribute sets, read by ColorOrGradientHolder.createFromXml. */
public final class ColorStyleables {
    /**
     * Read the typed array with androidx.core's matching R.styleable index constants, which follow
     * these arrays' order.
     */
    public static final int[] gradientColor = androidx.core.R.styleable.GradientColor;
    public static final int[] gradientColorItem = androidx.core.R.styleable.GradientColorItem;

    private ColorStyleables() {
    }
}
