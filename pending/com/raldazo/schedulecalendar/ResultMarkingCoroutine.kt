package com.raldazo.schedulecalendar

// Runs the wrapped function and flags the result it returns as marked.
class ResultMarkingCoroutine(private val function: suspend (MarkableResult) -> MarkableResult) {
    /**
     * The flag is set on the returned result, which may differ from the value passed in.
     */
    suspend fun mark(value: MarkableResult): MarkableResult {
        val result = function(value)
        result.marked.set(true)
        return result
    }
}
