package com.raldazo.schedulecalendar

import kotlinx.coroutines.CoroutineScope

class ContinuationBlock(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the wrapped suspend block, so it can only be called from a coroutine.
     */
    suspend fun execute() = block()

    /** Launched in a scope, it runs the block. */
    override suspend fun invoke(scope: CoroutineScope) = execute()
}
