/*
 * Checks that the stored view type reads back as 7 before it is written and as 4 after
 * setViewType(4), and that the snooze delay default of 10 is not changed by that write.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    @Test
    public void viewTypeReadsBackAfterItsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(7, SyncHelper.getConfig(context).getViewType());
        SyncHelper.getConfig(context).setViewType(4);
        assertEquals(4, SyncHelper.getConfig(context).getViewType());
        assertEquals(10, SyncHelper.getConfig(context).getSnoozeDelay());
    }
}
