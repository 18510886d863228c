package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.ui.activity.EventActivity

/** Runs once the repeat dialog is saved: the editor shows its new repetition (kind 1 the event, 5 the task). */
class DialogState(val activity: EventActivity, val kind: Int) : Runnable {
    /**
     * Both kinds run the same refresh.
     */
    override fun run() {
        activity.refreshDateTimeViews()
    }
}
