package com.raldazo.schedulecalendar

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal

/**
 * A query of the shared theme provider, as ChangeFlowBlock kind 2 runs it: the context, uri and
 * observer of the query, and while it runs the holder of its cancellation signal.
 */
class SharedThemeQuery(val contextRef: Context, val uri: Uri, val _contentObserverRef: ContentObserver) {
    /**
     * Null unless a query is running; cancelling its signal stops that query.
     */
    var asyncTaskHandlerRef: CancellationHolder? = null
}

/** Holds the cancellation signal of a running query. */
class CancellationHolder {
    /**
     * Made with the holder, so each signal belongs to one query.
     */
    val outputRef: CancellationSignal = CancellationSignal()
}

/** The colours of the shared theme, one row of the provider. */
data class ColorSettings(
    val textColor: Int,
    val backgroundColor: Int,
    val primaryColor: Int,
    val appIconColor: Int,
    val lastUpdatedTS: Int,
    val accentColor: Int
)

/** Reads the provider's columns by name. */
object SharedThemeColumns {
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
     * reading at index -1.
     */
    fun getIntColumn(cursor: Cursor, column: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(column))
}

/** The name of a preferences DataStore, whose file ChangeFlowBlock kind 9 gives. */
class NamedStoreKey(val name: String)
