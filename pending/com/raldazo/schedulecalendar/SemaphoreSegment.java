package com.raldazo.schedulecalendar;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SemaphoreSegmentBase {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // The slot count must match segmentSize(), which returns the same constant.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final void clearSlot(int i, KeyedBase keyedBase) {
        // A cleared slot holds MARKER rather than null, and cleanPrev runs only after the slot is
        // marked.
        this.slots.set(i, SemaphoreConstants.MARKER);
        cleanPrev();
    }

    @Override
    public final int segmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
