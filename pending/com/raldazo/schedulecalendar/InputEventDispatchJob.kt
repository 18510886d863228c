package com.raldazo.schedulecalendar

import android.net.Uri
import android.view.InputEvent

class InputEventDispatchJob(
    val repository: AppRepository,
    val uri: Uri,
    val inputEvent: InputEvent
) {
    /**
     * Forwards the input event together with its URI to the repository's data source.
     */
    suspend fun dispatch() {
        repository.dataSource.dispatchInputEvent(
            uri,
            inputEvent
        )
    }
}
