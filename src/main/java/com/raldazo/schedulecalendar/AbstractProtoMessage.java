package com.raldazo.schedulecalendar;

public abstract class AbstractProtoMessage extends KotlinLambda implements ResultCallback {
    /**
     * Every subclass passes 0 to the KotlinLambda constructor.
     */
    protected AbstractProtoMessage() {
        super(0);
    }
}
