/*
 * Replaces stored holiday events. It deletes the events for each old holiday id, then requests
 * holidays for each given country code over a fixed UTC window and passes successful bodies to the
 * repository to save. A failure for one country is logged and skipped. A repository refresh is
 * always launched at the end.
 */
package com.raldazo.schedulecalendar

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

class HolidayEventsFetcher(
    private val oldHolidayIds: ArrayList<String>,
    private val countryCodes: ArrayList<String>,
    private val repository: HolidayRepository,
    private val context2: Context,
    private val calendarId: Int
) {

    suspend fun fetch() {
        for (everyId in oldHolidayIds) {
            context2.holidayDatabase().deleteHolidayEvents(everyId)
        }

        if (countryCodes.isNotEmpty()) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            // The window covers the whole previous, current and next year in UTC. For year Y it
            // runs from January 1 of Y-1 at 00:00:00 to December 31 of Y+1 at 23:59:59.
            calendar.set(currentYear - 1, Calendar.JANUARY, 1, 0, 0, 0)
            val timeMin = calendar.time

            calendar.set(currentYear + 1, Calendar.DECEMBER, 31, 23, 59, 59)
            val timeMax = calendar.time

            // The pattern writes a literal Z, so the formatter needs the UTC zone set on the next
            // line for the strings to be correct.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val startDate = sdf.format(timeMin)
            val endDate = sdf.format(timeMax)

            val apiKey = "YOUR_API_KEY"

            for (countryCode in countryCodes) {
                DebugLog.log("countryCode ::::::: $countryCode Fetching...")
                try {
                    val response = repository.apiHolder.service.fetchHolidays(countryCode, apiKey, startDate, endDate).awaitResponse()
                    DebugLog.log("response ::::::: isSuccessful ${response.isSuccessful} ")
                    if (response.isSuccessful) {
                        val eventsList = response.body()
                        repository.saveHolidays(context2, eventsList, countryCode, calendarId)
                    } else {
                        DebugLog.log("Error: ${response.code()} - ${response.message()}")
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DebugLog.log("Exception: ${e.message} ")
                }
            }

            DebugLog.log("fetchEventsList Successfully...........")
        }

        // The refresh is a separate GlobalScope job, so fetch does not wait for it and cancelling
        // the caller does not cancel it. It also runs when countryCodes is empty.
        GlobalScope.launch(Dispatchers.IO) {
            HolidayRepository.refreshRepository(repository)
        }
    }
}
