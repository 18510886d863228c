package com.raldazo.schedulecalendar;

public final class ResultContinuation extends ContinuationBase {
    public int label;

    public Object result;

    public ResultContinuation(CoroutineFrame completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the low bits. For example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        SuspendTasks.resume(this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
