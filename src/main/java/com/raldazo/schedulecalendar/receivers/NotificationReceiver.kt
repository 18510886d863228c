/*
 * Takes a partial wake lock with a 3000 ms timeout on each broadcast, then gives this receiver,
 * the context and the intent to UiThreadHelper.runInBackground inside a ChangeFlowBlock.
 */
package com.raldazo.schedulecalendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.raldazo.schedulecalendar.ChangeFlowBlock
import com.raldazo.schedulecalendar.UiThreadHelper

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "Calendar:notificationreceiver"
        )
        // Only the timeout frees the lock.
        wl.acquire(3000)
        UiThreadHelper.runInBackground(ChangeFlowBlock(this, context, intent))
    }

    companion object
}
