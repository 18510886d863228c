/*
 * Robolectric tests that run HolidayEventsFetcher against a local HolidayApiServer serving the
 * holiday data file, then compare the stored event titles for each country with that file. Before
 * each test the server is started, its URL is written into Prefs and RetrofitProvider.retrofit is
 * cleared. After each test the server is stopped, the client is cleared again and the database is
 * closed. servedTitles reads the file directly, while storedTitles finds the event type named
 * after the country and lists that type's event titles.
 */
package com.raldazo.schedulecalendar

import android.content.Context
import com.google.gson.JsonParser
import com.raldazo.schedulecalendar.databases.EventsDatabase
import com.raldazo.schedulecalendar.stubs.HolidayApiServer
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HolidayImportTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is then read back for the URL.
        server = HolidayApiServer.start(0, Paths.get(HolidayApiServer.DEFAULT_DATA))
        context.getSharedPreferences("Prefs", 0).edit()
            .putString("holiday_api_base_url", "http://127.0.0.1:${server.address.port}/calendar/").commit()
        // Cleared after the URL is written, so no client left in the static field by an earlier
        // test is reused.
        RetrofitProvider.retrofit = null
    }

    @After
    fun stopServer() {
        server.stop(0)
        RetrofitProvider.retrofit = null
        EventsDatabase.getInstance(context).close()
        EventsDatabase.db = null
    }

    /**
     * runBlocking makes the suspending fetch finish before the assertions run; the lists are
     * copied into ArrayLists for the constructor.
     */
    private fun import(viewModel: GoogleCalendarViewModel, old: List<String>, chosen: List<String>) = runBlocking {
        HolidayEventsFetcher(ArrayList(old), ArrayList(chosen), HolidayRepository(viewModel), context, 0).fetch()
    }

    private fun storedTitles(country: String): List<String> {
        // A country with no event type gives an empty list, which is how removed holidays show up.
        val typeId = SyncHelper.getEventTypesDao(context).getEventTypeIdWithDisplayName(country) ?: return emptyList()
        return SyncHelper.getDatabase(context).getEventsWithType(typeId).map { it.title }.sorted()
    }

    /** The data file's holidays of the country from last January to next December. */
    private fun servedTitles(country: String): List<String> {
        // The year window is centred on the current year of the default Calendar.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val data = JsonParser.parseString(String(Files.readAllBytes(Paths.get(HolidayApiServer.DEFAULT_DATA))))
        return data.asJsonObject.getAsJsonObject(country).getAsJsonArray("holidays")
            .map { it.asJsonArray }
            .filter { it[0].asString.substring(0, 4).toInt() in year - 1..year + 1 }
            .map { it[1].asString }.sorted()
    }

    @Test
    fun chosenCountriesHolidaysAreStoredUnderTheirTypeAndReplacedByTheNextChoice() {
        val viewModel = GoogleCalendarViewModel()
        import(viewModel, emptyList(), listOf("swedish", "german"))
        assertTrue(servedTitles("swedish").isNotEmpty())
        assertEquals(servedTitles("swedish"), storedTitles("swedish"))
        assertEquals(servedTitles("german"), storedTitles("german"))

        import(viewModel, listOf("swedish", "german"), listOf("swedish"))
        assertEquals(servedTitles("swedish"), storedTitles("swedish"))
        assertEquals(emptyList<String>(), storedTitles("german"))
    }

    @Test
    fun aLocaleWithOtherDigitsStillGetsTheHolidays() {
        val before = Locale.getDefault()
        // Arabic is the default locale only during the fetch; finally restores the previous one so
        // later tests are unaffected.
        Locale.setDefault(Locale("ar"))
        try {
            import(GoogleCalendarViewModel(), emptyList(), listOf("swedish"))
        } finally {
            Locale.setDefault(before)
        }
        assertEquals(servedTitles("swedish"), storedTitles("swedish"))
    }
}
