package com.raldazo.schedulecalendar;

/** Holds the views of an ArrayBackedSet, made once and reused. */
public final class SetCollections {
    public final ArrayBackedSet set;
    public final int kind;
    /**
     * Null until first requested, then kept for reuse.
     */
    public ElementSet elementSet;

    public SetCollections(ArrayBackedSet set, int kind) {
        this.set = set;
        this.kind = kind;
    }
}
