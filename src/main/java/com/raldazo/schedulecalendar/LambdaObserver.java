package com.raldazo.schedulecalendar;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a function. */
public final class LambdaObserver implements Observer<Object> {
    public final Function1<Object, ?> onChanged;

    public LambdaObserver(Function1<Object, ?> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged(Object value) {
        // The function's result is dropped, and every value, null included, is handed on
        // unchanged.
        onChanged.invoke(value);
    }
}
