package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.IntRef

suspend fun fetchHolidays(
    returnedEvents: ArrayList<Any>,
    destinationGroup: GoogleCalendarViewModel,
    coloredName: String,
    newId: Int,
    context: HolidayListActivity
) {
    val idMap = ArrayList<Any>()
    val counter = IntRef()

    // Workers run one after another, so idMap and counter are never touched by two workers at
    // once. An empty list does nothing.
    for (i in 0 until returnedEvents.size) {
        val worker = HolidayWorkerCoroutine(
            returnedEvents,
            i, // worker's index
            destinationGroup,
            coloredName,
            idMap,
            newId,
            context,
            counter,
        )
        // each worker runs on the IO dispatcher and is awaited before the next one starts
        @Suppress("UNCHECKED_CAST") withContext(Dispatchers.IO, ViewModelLaunchLambda(worker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }


}

/** The form of [fetchHolidays] that HolidayListActivity launches: its day codes, view model, country, colour and itself. */
class HolidayFetchCoroutine(
    private val dayCodes: ArrayList<Any>,
    private val viewModel: GoogleCalendarViewModel,
    private val country: String,
    private val color: Int,
    private val activity: HolidayListActivity
) : suspend () -> Unit {
    override suspend fun invoke() = fetchHolidays(dayCodes, viewModel, country, color, activity)
}
