package com.raldazo.schedulecalendar;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base insets holder: it returns the wrapped snapshot or empty values, and subclasses override the
 * getters.
 */
public class WindowInsetsHolder {

    public static final InsetsSnapshot CONSUMED;

    public final InsetsSnapshot windowInsets;

    static {
        // CONSUMED is built once, when the class loads. The builder is picked by SDK: 30 and up,
        // then 29, then the rest.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = (sdk >= 30 ? new InsetsBuilderApi30() : sdk >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase())
                .build().impl.getInsets().impl.getStableInsets().impl.getMandatoryInsets();
    }

    public WindowInsetsHolder(InsetsSnapshot insets) {
        windowInsets = insets;
    }

    /**
     * The wrapped snapshot is returned unchanged by getInsets, getStableInsets and
     * getMandatoryInsets.
     */
    public InsetsSnapshot getInsets() {
        return windowInsets;
    }

    public InsetsSnapshot getStableInsets() {
        return windowInsets;
    }

    public void setInsetsArray(InsetsValue[] paddingInsets) {
    }

    public void setRootInsets(InsetsSnapshot rootInsets) {
    }

    public void setSystemInsets(InsetsValue systemInsets) {
    }

    public void applyToView(View view) {
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public InsetsSnapshot getMandatoryInsets() {
        return windowInsets;
    }

    public InsetsValue getInsetsForType(int typeMask) {
        return InsetsValue.NONE;
    }

    public InsetsValue getSystemBarsInsets() {
        return getSystemWindowInsets();
    }

    /**
     * The deltas are ignored and CONSUMED is always returned.
     */
    public InsetsSnapshot inset(int deltaLeft, int deltaTop, int deltaRight, int deltaBottom) {
        return CONSUMED;
    }

    public InsetsValue getSystemWindowInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getCaptionBarInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getImeInsets() {
        return getSystemWindowInsets();
    }

    public InsetsValue getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    /**
     * Compares only visibility, roundness, system-window and caption-bar insets and cutout, not
     * the wrapped snapshot. So two base holders with different snapshots compare equal.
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

    /**
     * Hashes exactly the fields equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isVisible(), isRound(),
                getSystemWindowInsets(),
                getCaptionBarInsets(),
                getDisplayCutout());
    }
}
