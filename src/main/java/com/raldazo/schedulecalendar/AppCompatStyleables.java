package com.raldazo.schedulecalendar;

/** Appcompat's attribute sets under the names ColorOrGradientHolder's image branch uses. */
public final class AppCompatStyleables {
    /** android:src, srcCompat, tint, tintMode. */
    public static final int[] imageView = androidx.appcompat.R.styleable.AppCompatImageView;

    /**
     * This only holds constants; the private constructor prevents instances.
     */
    private AppCompatStyleables() {
    }
}
