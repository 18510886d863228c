package com.raldazo.schedulecalendar;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** The completion callback of a sync whose end needs nothing more: it does nothing. */
public final class SyncCompleteCallback extends Lambda implements Function0 {
    /**
     * A single shared instance is enough because the callback holds no state.
     */
    public static final SyncCompleteCallback INSTANCE = new SyncCompleteCallback();

    private SyncCompleteCallback() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
