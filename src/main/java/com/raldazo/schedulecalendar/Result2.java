/*
 * Holds either a value or an error. The constructor that is used decides which one is set, and the
 * other stays null.
 */
package com.raldazo.schedulecalendar;

import java.util.Arrays;

public final class Result2 {
    public final Throwable error;
    public final Object value;

    public Result2(Object value) {
        this.value = value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Result2)) return false;
        Result2 result = (Result2) object;
        Object obj = this.value;
        // Results match when their values are equal. Otherwise they match when both errors print
        // the same text, so two failures with the same exception type and message are equal.
        if (obj != null && obj.equals(result.value)) {
            return true;
        }
        Throwable throwable = this.error;
        if (throwable == null) return false;
        Throwable other = result.error;
        if (other != null && throwable.toString().equals(other.toString())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The error's text, not its instance, is combined, as equals compares the text.
        return Arrays.hashCode(new Object[] { this.value, this.error == null ? null : this.error.toString() });
    }
}
