/*
 * Robolectric tests of startup routing: after its delay, SplashActivity starts one screen chosen
 * from stored intro flags and from the grants it checks. Missing setup or any missing grant leads
 * to PermissionActivity. With everything present, the flags "is_language_select" and
 * "is_holiday_select" step the route through LanguageActivity and AddHolidayActivity, each marked
 * as part of the introduction, and then to MainActivity. The last test drives LanguageActivity and
 * checks the saved language, the applied locale and the start of MainActivity.
 */
package com.raldazo.schedulecalendar.ui.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // These are the preferences SyncHelper's config reads, so flags written here are seen by
        // the splash.
        prefs = SyncHelper.getConfig(app).prefs;
    }

    /** Starts the splash, waits out its delay and returns the screen it starts. */
    private Intent route() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper three seconds so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Takes and removes the next intent recorded on the application; the result is null if
        // nothing was started, and the caller then fails on getComponent.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertRoutesTo(Class<?> screen) {
        assertEquals(screen.getName(), route().getComponent().getClassName());
    }

    /** Setup done and every grant the splash checks given. */
    private void grantAll() {
        // apply() changes the in-memory values at once, so the next route already sees them.
        prefs.edit().putBoolean("isContinue", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    @Test
    public void firstRunGoesToThePermissionScreen() {
        assertRoutesTo(PermissionActivity.class);
    }

    @Test
    public void eachMissingStepOrGrantGoesToThePermissionScreen() {
        // Each block first restores every grant and then removes exactly one, so each route to
        // PermissionActivity comes from that single gap.
        grantAll();
        prefs.edit().putBoolean("isContinue", false).apply();
        assertRoutesTo(PermissionActivity.class);

        grantAll();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertRoutesTo(PermissionActivity.class);

        grantAll();
        ShadowSettings.setCanDrawOverlays(false);
        assertRoutesTo(PermissionActivity.class);

        grantAll();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertRoutesTo(PermissionActivity.class);

        // The background grant is asked on Xiaomi only (MIUI's op 10021).
        grantAll();
        // The manufacturer together with the op mode set to ignored below must also route to the
        // permission screen.
        ShadowBuild.setManufacturer("Xiaomi");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertRoutesTo(PermissionActivity.class);
    }

    @Test
    public void withAllGrantsTheIntroGoesLanguageThenHolidaysThenMain() {
        grantAll();
        Intent language = route();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // This extra marks the language screen as part of the introduction.
        assertTrue(language.getBooleanExtra("extra_isIntroduction", false));

        // Once a language is marked as chosen, the route moves on to holidays, and after the
        // holiday flag it goes to the main screen.
        prefs.edit().putBoolean("is_language_select", true).apply();
        Intent holidays = route();
        assertEquals(AddHolidayActivity.class.getName(), holidays.getComponent().getClassName());
        assertTrue(holidays.getBooleanExtra("extra_isIntroduction", false));

        prefs.edit().putBoolean("is_holiday_select", true).apply();
        assertRoutesTo(MainActivity.class);
    }

    @Test
    public void aChosenLanguageIsSavedAndApplied() {
        Intent intent = new Intent(app, LanguageActivity.class).putExtra("extra_isIntroduction", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().languageList;
        // measure(0, 0) is an unspecified measure; laying the list out at 1080 by 10000 px creates
        // enough rows for position 3 to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // French
        activity.getBinding().doneButton.performClick();

        assertEquals("fr", prefs.getString("select_language", null));
        assertTrue(prefs.getBoolean("is_language_select", false));
        // The application's resources must switch to the chosen locale at once, not only at the
        // next start.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // In the introduction, the screen finishes after it starts MainActivity.
        assertTrue(activity.isFinishing());
    }
}
