// Stand-in for firebase-components' Qualified (not served), as ServiceLocator names it.
package com.raldazo.schedulecalendar;

public final class QualifiedKey extends ComponentKey {
    private QualifiedKey(Class type) {
        super(Object.class, type);
    }

    public static QualifiedKey of(Class type) {
        return new QualifiedKey(type);
    }
}
