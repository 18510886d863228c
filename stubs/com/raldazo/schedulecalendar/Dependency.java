// Stand-in for firebase-components' Dependency (not served): kind 1 required, 2 a set, other optional.
package com.raldazo.schedulecalendar;

public final class Dependency {
    public final ComponentKey key;
    public final int kind;

    public Dependency(ComponentKey key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
