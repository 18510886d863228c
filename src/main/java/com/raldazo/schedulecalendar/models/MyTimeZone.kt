/*
 * Pairs a fixed zone identifier with an editable title, Java-serializable.
 */
package com.raldazo.schedulecalendar.models

import java.io.Serializable

data class MyTimeZone(
    var title: String,
    val zoneName: String) : Serializable {

    companion object {
        private val serialVersionUID = -32456354132688616L
    }
}
