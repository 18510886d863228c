package com.raldazo.schedulecalendar

import java.util.Collections

class PreferencesLoadJob(
    val snapshotStore: PreferencesStore
) {

    suspend fun load() {

        val flow = snapshotStore.dataStore.data


        // Only the first value from the flow is taken; later updates need another load.
        val settings = flow.firstSnapshot()
        val map = Collections.unmodifiableMap(settings.preferences)
        val currentData =
            PreferencesSnapshot(copyToLinkedHashMap(map), true)

        PreferencesStore.setSnapshot(
            snapshotStore,
            currentData
        )
    }
}
