package com.raldazo.schedulecalendar.models

/**
 * id is null until assigned; task_id is always present.
 */
data class Task(var id: Long?,
                var task_id: Long,
                var startTS: Long = 0L,
                var flags: Int = 0) {

    // Bit 8 of the flags marks a completed task
    fun isTaskCompleted() = flags and 8 != 0
}
