package com.raldazo.schedulecalendar;

/**
 * Resume frame for NetworkFetcher.fetch. It holds the resumed result and the state label between
 * calls.
 */
public final class SuspendContinuation extends ContinuationBase {

    public Object savedState;

    public Object result;

    public int label;

    public final NetworkFetcher owner;

    public SuspendContinuation(NetworkFetcher networkFetcher, ContinuationBase frame) {
        super(frame);
        owner = networkFetcher;
    }

    @Override
    public final Object invokeSuspend(Object cont) {
        result = cont;
        // Sets the sign bit while keeping the lower bits of label as the resume state.
        label = label | Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
