/*
 * Wraps an Android LocaleList so that equality, hash code and text form all come from the wrapped
 * list. Two wrappers therefore compare equal, and hash alike, exactly when their lists do.
 */
package com.raldazo.schedulecalendar;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        super();
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object other) {
        LocaleList ownList = this.localeList;
        LocaleList otherList = ((LocaleListWrapper) other).localeList;
        return ownList.equals(otherList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
