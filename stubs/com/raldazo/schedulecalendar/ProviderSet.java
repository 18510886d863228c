// Stand-in for firebase-components' LazySet (not served): the set of the values of several providers.
package com.raldazo.schedulecalendar;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ProviderSet implements ComponentProvider {
    public volatile Set dispatchedValues;
    public Set values;

    @Override
    public synchronized Object get() {
        if (dispatchedValues == null) {
            Set result = new HashSet();
            for (Object provider : values) {
                result.add(((ValueProvider) provider).get());
            }
            dispatchedValues = Collections.unmodifiableSet(result);
        }
        return dispatchedValues;
    }
}
