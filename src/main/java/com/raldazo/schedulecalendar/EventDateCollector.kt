/*
 * Collects the distinct day codes on which events with a given description start, and passes that
 * list to a callback when the object is invoked as a suspend function; non-empty results are
 * delivered on the main dispatcher.
 */
package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.interfaces.EventsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventDateCollector(private val dataSource: DataSource,
                         private val description: String,
                         private val callback: (ArrayList<String>) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        val dateHolder = DateHolder().apply {
            dates = ArrayList()
        }

        // The DAO is cast to EventsDao, so any other DAO type throws ClassCastException here.
        val events = (dataSource.eventsDao as EventsDao).getAllEventsByDescription(description)
        for ((i, event) in events.withIndex()) {
            // startTS is scaled by 1000 before SyncHelper turns it into a day code, so 1700000000
            // becomes 1700000000000.
            val startTime = SyncHelper.toDayCode(event.startTS * 1000).toString()
            if (!dateHolder.dates.contains(startTime)) {
                dateHolder.dates.add(startTime)
            }

            if (i == events.lastIndex) {
                // Hand the collected dates over on the main thread once the last event is read
                val notifyCallback = { callback.invoke(dateHolder.dates) }
                withContext(Dispatchers.Main) {
                    notifyCallback()
                }
            }
        }

        // With no events the loop never reaches a last index, so the empty list is delivered here,
        // on the caller's context rather than on Main.
        if (events.isEmpty()) {
            callback.invoke(dateHolder.dates)
        }
    }
}
