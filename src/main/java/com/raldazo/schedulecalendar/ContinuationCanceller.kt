/*
 * When the parent job cancels, the wrapped continuation is cancelled with a cause derived from
 * that job. For a reusable continuation whose delegate slot is currently claimed, the cause is
 * only stored in the slot. If the slot already holds a Throwable, nothing more happens. Otherwise
 * the slot is cleared, the continuation is cancelled, and detachChildIfNonResuable runs when it is
 * not reusable.
 */
package com.raldazo.schedulecalendar

class ContinuationCanceller(@JvmField val continuation: CancellableContinuationImpl<*>) : CancellingJobNode() {
    override fun invoke(cause: Throwable?) {
        val parentJob = job
        val child = continuation
        val cancelCause = child.getContinuationCancellationCause(parentJob)

        if (child.isReusable()) {
            val dispatched = child.delegate as DispatchedContinuation<*>
            val updater = DispatchedContinuation.reusableContinuationUpdater
            // While the reusable continuation is claimed, store the cause so the cancellation is applied later
            while (true) {
                val state = updater.get(dispatched)
                val claimed = REUSABLE_CLAIMED
                if (state == claimed) {
                    if (updater.compareAndSet(dispatched, claimed, cancelCause)) {
                        return
                    }
                    // The compareAndSet lost a race, so the loop rereads the slot before deciding
                    // again.
                    continue
                }
                // A Throwable here means a cause was already recorded, so this second cancellation
                // is dropped.
                if (state is Throwable) {
                    return
                }
                // Any other state is swapped for null; if another thread changed it first, the
                // loop starts over.
                if (updater.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }

        child.cancel(cancelCause)
        if (!child.isReusable()) {
            child.detachChildIfNonResuable()
        }
    }
}
