package com.raldazo.schedulecalendar;

/** The completion callback of a sync whose end needs nothing more: it does nothing. */
public final class SyncCompleteCallback extends KotlinLambda implements ZeroArgFunction {
    public static final SyncCompleteCallback INSTANCE = new SyncCompleteCallback();

    private SyncCompleteCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
