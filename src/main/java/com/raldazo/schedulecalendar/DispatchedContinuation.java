package com.raldazo.schedulecalendar;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Stands for kotlinx.coroutines' internal DispatchedContinuation: the reusable state that its cancel handlers update. */
public class DispatchedContinuation<T> {
    volatile Object reusableState;

    /**
     * newUpdater finds the field by name through reflection. The string must match reusableState,
     * and the field must stay volatile and non-static, or the class fails to initialise.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation<?>, Object> reusableContinuationUpdater =
            (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableState");
}
