package com.raldazo.schedulecalendar;

import android.content.Context;

import com.raldazo.schedulecalendar.postcall.receiver.CallReceiver;

/**
 * Closes the ended call's in-memory session, so the next call starts from no start time and no
 * number (the receiver then reads its saved state, which the end has cleared), and arms the
 * watch again.
 */
public final class CallEndHandler {
    private CallEndHandler() {
    }

    public static void handle(Context context) {
        // The session fields are cleared before the watch is armed again. reset schedules only
        // when no watch job is pending.
        CallReceiver.Companion.setCallStartTime(null);
        CallReceiver.Companion.setSavedPhoneNumber(null);
        CallSessionReset.reset(context);
    }
}
