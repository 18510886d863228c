package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.ui.activity.MainActivity
import kotlinx.coroutines.withContext

class LoadItemsContinuation(
    private val items1: List<*>,
    private val activity: MainActivity,
    private val items2: ArrayList<*>,
    private val items3: ArrayList<*>,
    private val callback: CalendarFetchTask
) {
    suspend fun execute() {
        // The sync runs on the IO dispatcher; execute suspends until it finishes, then resumes in
        // the caller's context.
        withContext(DispatcherHolder.IO) {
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
}
