// Stand-in for firebase-components' Component (not served): the keys a component serves, what it needs, and its instance.
package com.raldazo.schedulecalendar;

import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {
    public final Set keys = new HashSet();
    public final Set dependencies = new HashSet();
    public int eagerness;
    public int instantiation;
    public Object instance;

    public static ComponentDescriptor of(Object instance, Class type, Class... others) {
        ComponentDescriptor descriptor = new ComponentDescriptor();
        descriptor.instance = instance;
        descriptor.keys.add(QualifiedKey.of(type));
        for (Class other : others) {
            descriptor.keys.add(QualifiedKey.of(other));
        }
        return descriptor;
    }

    @Override
    public String toString() {
        return "Component" + keys;
    }
}
