package com.raldazo.schedulecalendar;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

/**
 * The meaning of value depends on type: type 0 reads it as a List of ValueItem, type 3 leaves it
 * null, and every other type holds an ArrayDeque pool. The methods cast without checking, so only
 * call the ones that match type.
 */
public abstract class ValueHolder2
implements ValueListSource,
Releasable {
    public final int type;
    public Object value;

    public ValueHolder2(int type) {
        this.type = type;
        switch (type) {
            // Every type except 3 starts with an empty pool. Type 3 returns with value still null.
            default: {
                char[] chars = CharBuffers.chars;
                // pool that keeps at most 20 entries
                this.value = new ArrayDeque<>(20);
                return;
            }
            case 3: {
                return;
            }
        }
    }

    public ValueHolder2(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public abstract void load(LoaderParams params);

    @Override
    public List getValues() {
        return (List) this.value;
    }

    @Override
    public boolean isStatic() {
        List values = (List) this.value;
        // Static when the list is empty, or when it holds exactly one item that is itself static.
        return values.isEmpty() || values.size() == 1 && ((ValueItem) values.get(0)).isStatic();
    }

    public void offer(PooledKey key) {
        ArrayDeque pool = (ArrayDeque) this.value;
        // Keys offered once the pool holds 20 are silently dropped.
        if (pool.size() < 20) {
            pool.offer(key);
        }
    }

    @Override
    public Loader createLoader(LoaderParams params) {
        return new DelegatingLoader((LoaderDelegate) this.value, 2);
    }

    public abstract String getLabel();

    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 0: {
                StringBuilder builder = new StringBuilder();
                List values = (List) this.value;
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            }
        }
    }
}
