package com.raldazo.schedulecalendar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value computed by its initializer on the first getValue() and kept afterwards. */
public final class LazyValue implements Lazy<Object> {
    private static final Object UNSET = new Object();
    private final LazyMode mode;
    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<?> initializer) {
        this(LazyMode.SYNCHRONIZED, initializer);
    }

    public LazyValue(LazyMode mode, Function0<?> initializer) {
        this.mode = mode;
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == UNSET) {
            if (mode == LazyMode.NONE) {
                compute();
            } else {
                synchronized (this) {
                    compute();
                }
            }
        }
        return value;
    }

    private void compute() {
        if (value == UNSET) {
            value = initializer.invoke();
            initializer = null;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
