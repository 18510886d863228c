/*
 * Looks up values, providers and sets by key. The class-based defaults wrap the class with
 * QualifiedKey.of and delegate to findProvider; implementers supply only the three find methods.
 */
package com.raldazo.schedulecalendar;

import java.util.Set;

public interface ServiceLocator {
    default Object getByClass(Class cls) {
        QualifiedKey id = QualifiedKey.of(cls);
        return getValue(id);
    }

    default ValueProvider getProviderByClass(Class cls) {
        return findProvider(QualifiedKey.of(cls));
    }

    /**
     * Returns null when no provider exists for the key; otherwise it asks the provider for its
     * value.
     */
    default Object getValue(QualifiedKey id) {
        ValueProvider findProvider = findProvider(id);
        if (findProvider == null) {
            return null;
        }
        return findProvider.get();
    }

    DeferredValue findFactory(ComponentKey id);

    ValueProvider findProvider(ComponentKey id);

    ValueProvider findSetProvider(ComponentKey id);

    default Set getSetOf(QualifiedKey id) {
        return (Set) findSetProvider(id).get();
    }
}
