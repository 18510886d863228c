package com.raldazo.schedulecalendar;

public final class SuspendContinuation2 extends ContinuationBase {

    public final AdLoadCallback2 function;
    public Object result;
    public int label;

    public AdLoadCallback2 handler;
    public ScopeHolder scope;

    public SuspendContinuation2(AdLoadCallback2 function2, ContinuationBase continuationBase) {
        super(continuationBase);
        function = function2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of `label` before re-entering execute with this continuation. The lower
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, this);
    }
}
