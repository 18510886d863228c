package com.raldazo.schedulecalendar;

import kotlin.jvm.internal.Lambda;

/** Base of the app's function objects: a kotlin lambda of the given arity. */
public abstract class KotlinLambda extends Lambda<Object> {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
