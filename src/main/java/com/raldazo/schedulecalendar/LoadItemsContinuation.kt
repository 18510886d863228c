/*
 * Wraps the five inputs in a CalendarEventTypeSync and hands it to syncCalendarsToEvents on the IO
 * dispatcher. Coroutine callers suspend on execute until that call returns, while other callers
 * use launch, which starts the same work and returns at once.
 */
package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadItemsContinuation(
    private val items1: List<*>,
    private val activity: MainActivity,
    private val items2: ArrayList<*>,
    private val items3: ArrayList<*>,
    private val callback: CalendarFetchTask
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            syncCalendarsToEvents(
                CalendarEventTypeSync(
                    items1,
                    activity,
                    items2,
                    items3,
                    callback
                )
            )
        }
    }

    /** Starts [execute] from Java callers, without waiting for it. */
    fun launch() {
        // GlobalScope ties the job to no lifecycle, so it is not cancelled when the activity
        // finishes.
        GlobalScope.launch(Dispatchers.IO) { execute() }
    }
}
