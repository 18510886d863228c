package com.raldazo.schedulecalendar

class ContinuationBlock(
    private val block: suspend () -> Unit
) {
    /**
     * Runs the wrapped suspend block, so it can only be called from a coroutine.
     */
    suspend fun execute() = block()
}
