// Stand-in for firebase-components' empty set provider (not served).
package com.raldazo.schedulecalendar;

import java.util.Collections;

public final class EmptyProvider implements ComponentProvider {
    public final int kind;

    public EmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
