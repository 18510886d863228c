/*
 * Wraps an Android LocaleList built from comma-separated language tags, and returns one shared
 * empty instance for null or empty input. Equality, hash and text all come from the wrapped list.
 */
package com.raldazo.schedulecalendar;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListWrapper impl;

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
        this.impl = localeListWrapper;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en-US,fr," yields three locales, the last
        // parsed from an empty tag, while "en-US,fr" yields two.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return new LocaleListCompat(new LocaleListWrapper(new android.os.LocaleList(localeArr)));
    }

    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl);
    }

    public final int hashCode() {
        return this.impl.localeList.hashCode();
    }

    public final String toString() {
        return this.impl.localeList.toString();
    }

    static {
        // EMPTY is built once when the class loads, so every null or empty input returns this same
        // object.
        android.os.LocaleList list = new android.os.LocaleList();
        EMPTY = new LocaleListCompat(new LocaleListWrapper(list));
    }
}
