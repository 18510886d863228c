package com.raldazo.schedulecalendar;

// Field updates guarded by the state object's monitor.
public final class AtomicFieldUpdaterImpl extends ViewFinder {

    @Override
    public final boolean compareAndSetValue(StateNode state, Object expect, Object update) {
        // Compare-and-set done under the state's monitor. The match is by reference, not equals,
        // and the write happens only on a match.
        synchronized (state)  {
            if (state.value != expect) {
                return false;
            }
            state.value = update;
        }
        return true;
    }

    /**
     * A plain write outside the monitor, unlike the compare-and-set methods.
     */
    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean compareAndSetParentValue(StateNode state, ValueNode expect, ValueNode update) {
        synchronized (state)  {
            if (state.parentValue != expect) {
                return false;
            }
            state.parentValue = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetParentWaiters(StateNode state, WaiterNode expect, WaiterNode update) {
        synchronized (state)  {
            if (state.waiters != expect) {
                return false;
            }
            state.waiters = update;
        }
        return true;
    }


}
