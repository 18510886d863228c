/*
 * Kotlin suspend-lambda wrapper that runs a HolidayWorkerCoroutine as a coroutine body. invoke
 * makes a fresh copy bound to the given continuation and runs its body directly, without
 * suspending. The body calls the block once and returns Unit.
 */
package com.raldazo.schedulecalendar;

import kotlin.Unit;

public final class ViewModelLaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HolidayWorkerCoroutine block;

    public ViewModelLaunchLambda(HolidayWorkerCoroutine holidayWorkerCoroutine, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.block = holidayWorkerCoroutine;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored; each copy shares the same block.
        return new ViewModelLaunchLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelLaunchLambda lambda = (ViewModelLaunchLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failed result, its exception is thrown here and the block does
        // not run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
