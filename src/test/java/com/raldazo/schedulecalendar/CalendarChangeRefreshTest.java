/*
 * Checks that content observer notifications on the calendars URI are debounced by the activity
 * before it calls refreshCallback.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CalendarChangeRefreshTest {
    /** A burst of changes to the device calendars refreshes the screen once, its delay after the last. */
    @Test
    public void aBurstOfCalendarChangesRefreshesOnceAfterTheDelay() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicInteger refreshes = new AtomicInteger();
        // refreshCallback takes a Kotlin function that returns Unit, which is why the lambda
        // returns Unit.INSTANCE.
        activity.refreshCallback = () -> {
            refreshes.incrementAndGet();
            return Unit.INSTANCE;
        };
        ContentResolver resolver = activity.getContentResolver();
        // The test registers the activity's own calendarObserver, so the notifyChange calls below
        // reach it.
        resolver.registerContentObserver(CalendarContract.Calendars.CONTENT_URI, false, activity.calendarObserver);

        resolver.notifyChange(CalendarContract.Calendars.CONTENT_URI, null);
        // With delay D, the second change comes at D/2. At the check below the clock reads D/2 + D
        // - 1, one millisecond before D after the last change, so a timer restarted by that change
        // has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.delay / 2));
        resolver.notifyChange(CalendarContract.Calendars.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.delay - 1));
        assertEquals(0, refreshes.get());

        // This millisecond brings the clock to exactly D after the last change, which is when the
        // single refresh is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Waits up to about one second of real time in case the count is raised outside the main
        // looper; the loop stops as soon as a refresh is counted.
        for (int i = 0; i < 50 && refreshes.get() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, refreshes.get());
    }
}
