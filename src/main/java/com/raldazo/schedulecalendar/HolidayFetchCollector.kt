/*
 * Runs the given suspending collector once, in the calling coroutine.
 */
package com.raldazo.schedulecalendar

suspend fun holidayFetchCollector(
    collector: suspend () -> Unit
) {
    collector()
}
