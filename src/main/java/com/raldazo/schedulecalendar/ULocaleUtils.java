/*
 * Static wrappers over android.icu ULocale; the Object parameters must be ULocale instances or the
 * cast throws ClassCastException.
 */
package com.raldazo.schedulecalendar;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtils {

    /**
     * Fills in the most likely missing script and region subtags, for example "en" becomes
     * "en_Latn_US".
     */
    public static ULocale addLikelySubtags(Object uLocale) {
        return ULocale.addLikelySubtags((ULocale) uLocale);
    }

    public static ULocale fromLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    /**
     * Returns the empty string when the locale has no script subtag, so callers wanting a script
     * usually pass it through addLikelySubtags first.
     */
    public static String getScript(Object uLocale) {
        return ((ULocale) uLocale).getScript();
    }
}
