/*
 * Turns SharedPreferences changes into values on a producer channel: each change sends a fresh
 * value from dispatcher until the producer closes.
 */
package com.raldazo.schedulecalendar

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreferenceChangeCollector(private val dispatcher: () -> Any?, private val prefs: SharedPreferences) {

    suspend fun collect(preference: ProducerScope<Any?>) {
        // trySend does not suspend; a value the channel cannot take is dropped.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> preference.trySend(dispatcher()) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the producer is closed, then removes the listener
        preference.awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
