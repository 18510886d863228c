package com.raldazo.schedulecalendar;

public final class ViewModelLaunchLambda extends GV implements SuspendFunction2 {
    public final HolidayWorkerCoroutine block;

    public ViewModelLaunchLambda(HolidayWorkerCoroutine holidayWorkerCoroutine, dh continuation) {
        super(2, continuation);
        this.block = holidayWorkerCoroutine;
    }

    @Override
    public final dh create(Object obj, dh continuation) {
        // Each call to invoke builds a fresh copy bound to the same block.
        return new ViewModelLaunchLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelLaunchLambda lambda = (ViewModelLaunchLambda) create((Lh) obj, (dh) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // Runs the block synchronously and always returns Unit.
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so the block never runs then.
        ResultUtils.throwOnFailure(obj);
        this.block.invoke();
        return UnitValue.INSTANCE;
    }
}
