package com.raldazo.schedulecalendar;

/**
 * Stateless policy: any two RetryPolicy instances are equal.
 */
public final class RetryPolicy extends BackoffPolicy {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && RetryPolicy.class == obj.getClass();
    }

    /**
     * A constant hash stays consistent with equality that depends only on the class.
     */
    public final int hashCode() {
        return RetryPolicy.class.getName().hashCode();
    }

    public final String toString() {
        return "Retry";
    }
}
