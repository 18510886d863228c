package com.raldazo.schedulecalendar;

/** Stands for kotlinx.coroutines' internal ChannelSegment: a run of ChannelConstants.SegmentSize cells of a ChannelImpl. */
public final class ChannelSegment {
    public final long id;
    public final ChannelImpl owner;
    /**
     * The length is fixed at SegmentSize, and isRemoved compares against it.
     */
    final Object[] cells = new Object[ChannelConstants.SegmentSize];
    private int processed;

    public ChannelSegment(long id, ChannelImpl owner) {
        this.id = id;
        this.owner = owner;
    }

    /** Counts one more cell as done; a segment whose cells are all done may be dropped. */
    public synchronized void markProcessed() {
        // The count is not capped: calls past the cell count keep isRemoved true.
        processed++;
    }

    /**
     * Synchronized with markProcessed, so a count made on another thread is seen here.
     */
    public synchronized boolean isRemoved() {
        return processed >= cells.length;
    }
}
