package com.raldazo.schedulecalendar

import java.util.Collections

// Runs the transform on a mutable copy of the preferences and returns that copy.
suspend fun copyPreferences(original: PreferencesSnapshot, collector: suspend (PreferencesSnapshot) -> Unit): PreferencesSnapshot {
    val prefsCopy = PreferencesSnapshot(CollectionUtils.toMutableMap(Collections.unmodifiableMap(original.mHashMap)), false)
    // Returns only after the suspending collector finishes, so prefsCopy carries its edits.
    collector(prefsCopy)
    return prefsCopy
}
