package com.raldazo.schedulecalendar;

public final class FailedFuture {

    /**
     * One shared instance used for failures that have no specific cause.
     */
    public static final FailedFuture FAILURE = new FailedFuture(new FailureException("Failure occurred while trying to finish a future.", 0));
    public final Throwable cause;

    public FailedFuture(Throwable th) {
        boolean cancellationCauses = StateNode.generateCancellationCauses;
        // A null argument throws NullPointerException here, so cause is never null.
        th.getClass();
        this.cause = th;
    }

}
