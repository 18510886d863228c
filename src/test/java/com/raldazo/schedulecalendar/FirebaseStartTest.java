package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.raldazo.schedulecalendar.startup.FirebaseInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseStartTest {
    @Test
    public void startPublishesAnalyticsAndWritesRemoteValuesToPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = SyncHelper.getConfig(context).prefs;
        prefs.edit().clear().commit();
        new FirebaseInitializer().create(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MyApplication.analytics);
        assertEquals(1, prefs.getInt("pref_event_print_app_start_counter", 0));
        assertEquals("", prefs.getString("redirectLink", null));
        assertEquals("", prefs.getString("pref_id_banner_home_ad", null));
    }
}
