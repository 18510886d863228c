package com.raldazo.schedulecalendar

import android.content.Context
import android.provider.CalendarContract.Colors
import com.raldazo.schedulecalendar.models.EventType

/** The colours that the account of a synced event type's calendar offers (CalendarContract.Colors). */
class ColorHelper(context: Context) {
    /**
     * The application context is kept, so a helper held for long keeps no activity alive.
     */
    @JvmField val context: Context = context.applicationContext ?: context

    /**
     * Colour to colour key of the calendar account's colours of [colorType] (0 calendar, 1 event);
     * empty when the type has no calendar.
     */
    fun getAvailableColors(eventType: EventType, colorType: Int): LinkedHashMap<Int, String> {
        val colors = LinkedHashMap<Int, String>()
        val calendar = SyncHelper.calDavDb(context).getCalendars(eventType.caldavCalendarId.toString(), false)
            .firstOrNull() ?: return colors
        val row = DialogActionHandler(colorType, this, colors)
        // Account name, account type and colour type must all match. Selection args are strings,
        // so colorType goes in as text. A null cursor leaves the map empty, and use closes the
        // cursor.
        context.contentResolver.query(Colors.CONTENT_URI, arrayOf(Colors.COLOR_KEY, Colors.COLOR, Colors.COLOR_TYPE),
            "${Colors.ACCOUNT_NAME} = ? AND ${Colors.ACCOUNT_TYPE} = ? AND ${Colors.COLOR_TYPE} = ?",
            arrayOf(calendar.accountName, calendar.accountType, colorType.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) row.invoke(cursor)
        }
        return colors
    }

    companion object {
        /** A provider colour as the app draws it: fully opaque. */
        @JvmStatic
        fun convertColor(color: Int) = color or 0xFF000000.toInt()
    }
}
