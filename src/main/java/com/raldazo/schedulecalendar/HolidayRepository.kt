package com.raldazo.schedulecalendar

import android.content.Context
import com.raldazo.schedulecalendar.interfaces.EventsDao
import com.raldazo.schedulecalendar.models.EventResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Context.holidayDatabase(): EventsDao = SyncHelper.getDatabase(this)

/**
 * The holiday import's side of GoogleCalendarViewModel: its API service, the store of the fetched
 * holidays, and its loading state (1 while importing, 2 when done).
 */
class HolidayRepository(private val viewModel: GoogleCalendarViewModel) {
    @JvmField val apiHolder: RequestHolder = viewModel.repository

    // response may be null; it is passed on as is.
    fun saveHolidays(context: Context, response: EventResponse?, countryCode: String, color: Int) {
        GoogleCalendarViewModel.importGoogleCalendarEvents(context, response, countryCode, color)
    }

    companion object {
        @JvmStatic
        fun refreshRepository(repository: HolidayRepository) {
            // postValue may be called from a background thread; observers get 2 (done) later on
            // the main thread.
            repository.viewModel.loadingData.postValue(2)
        }

        /** Starts the fetcher's import in the background. */
        @JvmStatic
        fun launch(fetcher: HolidayEventsFetcher): Job = GlobalScope.launch(Dispatchers.IO) { fetcher.fetch() }
    }
}
