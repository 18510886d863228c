package com.raldazo.schedulecalendar

import android.net.Uri

class UriDispatchJob(
    val repository: AppRepository,
    val uri: Uri) {
        /**
         * Hands the URI to the repository's data source; nothing is returned.
         */
        suspend fun dispatch() {
            repository.dataSource.dispatchUri(
                uri
            )
        }
    }
