package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import kotlin.jvm.internal.Ref.IntRef

/**
 * One step of the holiday list's fetch: the holidays of [country] for a year from the day code at
 * [index] of [dayCodes], posted to the view model's events (leaving out those whose ids
 * [postedIds] already holds), or the failure posted to its errors. [done] counts finished steps.
 * The list takes its colour from the activity, which the step does not touch.
 */
class HolidayWorkerCoroutine(
    private val dayCodes: ArrayList<Any>,
    private val index: Int,
    private val viewModel: GoogleCalendarViewModel,
    private val country: String,
    private val postedIds: ArrayList<Any>,
    color: Int,
    activity: HolidayListActivity,
    private val done: IntRef,
) : () -> Unit {
    override fun invoke() {
        // The day code must be yyyyMMdd; a bad one throws here, outside the try, and done is not
        // counted.
        val start = LocalDate.parse(dayCodes[index].toString(), DateTimeFormat.forPattern("yyyyMMdd"))
            .toDateTimeAtStartOfDay(DateTimeZone.UTC)
        val format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        try {
            val response = viewModel.repository.service.fetchHolidays(country, "YOUR_API_KEY",
                start.toString(format), start.plusYears(1).toString(format)).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Items without an id are always kept; those whose id postedIds holds are dropped.
                val fresh = body.items.orEmpty().filter { item -> item.id.let { it == null || it !in postedIds } }
                // The new ids are recorded so later steps skip them.
                fresh.mapNotNullTo(postedIds) { it.id }
                viewModel.events.postValue(body.copy(items = fresh))
            } else {
                viewModel.errors.postValue("${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            viewModel.errors.postValue(e.message ?: e.toString())
        }
        // Counted after success and failure alike.
        done.element++
    }
}
