/*
 * Wraps a WindowInsetsCompat and answers most queries with empty values: Insets.NONE, false, null,
 * or the wrapped insets unchanged, while every setter does nothing. CONSUMED is built once at
 * class load and returned by inset whatever deltas are passed. equals and hashCode go through the
 * overridable getters rather than the stored insets.
 */
package com.raldazo.schedulecalendar;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class WindowInsetsHolder {

    /**
     * Empty insets with display cutout, stable and system window insets all consumed.
     */
    public static final WindowInsetsCompat CONSUMED;

    public final WindowInsetsCompat windowInsets;

    static {
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = new WindowInsetsCompat.Builder()
                .build().consumeDisplayCutout().consumeStableInsets().consumeSystemWindowInsets();
    }

    public WindowInsetsHolder(WindowInsetsCompat insets) {
        windowInsets = insets;
    }

    public WindowInsetsCompat getInsets() {
        return windowInsets;
    }

    /**
     * Returns the wrapped insets unchanged, as do getInsets and getMandatoryInsets.
     */
    public WindowInsetsCompat getStableInsets() {
        return windowInsets;
    }

    public void setInsetsArray(Insets[] paddingInsets) {
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
    }

    public void setSystemInsets(Insets systemInsets) {
    }

    public void applyToView(View view) {
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public WindowInsetsCompat getMandatoryInsets() {
        return windowInsets;
    }

    public Insets getInsetsForType(int typeMask) {
        return Insets.NONE;
    }

    /**
     * Delegates to getSystemWindowInsets, as getImeInsets and getWaterfallInsets do, so overriding
     * that one getter changes all of them.
     */
    public Insets getSystemBarsInsets() {
        return getSystemWindowInsets();
    }

    public WindowInsetsCompat inset(int deltaLeft, int deltaTop, int deltaRight, int deltaBottom) {
        return CONSUMED;
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getCaptionBarInsets() {
        return Insets.NONE;
    }

    public Insets getImeInsets() {
        return getSystemWindowInsets();
    }

    public Insets getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    /**
     * Equality ignores the windowInsets field, so two instances of this class wrapping different
     * insets compare equal because all compared getters return constants here.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof WindowInsetsHolder)) return false;
        WindowInsetsHolder other = (WindowInsetsHolder) object;
        return isVisible() == other.isVisible() &&
                isRound() == other.isRound() &&
                Objects.equals(getSystemWindowInsets(), other.getSystemWindowInsets()) &&
                Objects.equals(getCaptionBarInsets(), other.getCaptionBarInsets()) &&
                Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same getters that equals compares, keeping equal objects' hash codes equal.
        return Objects.hash(isVisible(), isRound(),
                getSystemWindowInsets(),
                getCaptionBarInsets(),
                getDisplayCutout());
    }
}
