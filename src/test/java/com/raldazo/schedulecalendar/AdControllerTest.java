/*
 * Checks the ad controller under Robolectric in three steps. The consent flow publishes "allowed"
 * to its observer and leaves the revoke-consent preference set. An interstitial is shown before
 * the next-step callback runs. When ad loads fail, the callback still runs and nothing is shown.
 * Before each test the active network is marked validated, so code that checks connectivity sees
 * the device as online. MobileAds.failLoads is static and outlives a test, so it is switched back
 * off after each one.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private ComponentActivity activity;

    @Before
    public void online() {
        // setup() takes the activity through its lifecycle, so it can act as the LifecycleOwner
        // for observe and as the context for the system service.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Only the validated capability is added, which is what makes the connection count as
        // working.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void loadsAgain() {
        // Without this reset a test that made loads fail would leave every later test in the class
        // failing its loads too.
        MobileAds.failLoads = false;
    }

    @Test
    public void consentIsAskedKeptAndPublished() {
        // A one-element array lets the lambda store the published value while the variable itself
        // stays effectively final.
        Boolean[] allowed = {null};
        AdController.Companion.create(activity).observe(activity, value -> allowed[0] = value);
        // Runs the work posted to the main looper, which is when the observer receives its value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, allowed[0]);
        assertTrue(SyncHelper.getConfig(activity).prefs.getBoolean("is_revoke_consent", false));
    }

    @Test
    public void interstitialIsShownBeforeTheNextStep() {
        // shownCount is static and adds up across tests, so the test compares against this
        // snapshot rather than against a fixed number.
        int shown = InterstitialAd.shownCount;
        boolean[] next = {false};
        AdController.getInstance(activity).showInterstitialAd(activity, () -> next[0] = true);
        // The next step must not run during the call itself; it only runs once the main looper has
        // had its turn.
        assertFalse(next[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next[0]);
        assertEquals(shown + 1, InterstitialAd.shownCount);
    }

    @Test
    public void failedInterstitialStillLeadsOn() {
        MobileAds.failLoads = true;
        int shown = InterstitialAd.shownCount;
        boolean[] next = {false};
        AdController.getInstance(activity).showInterstitialAd(activity, () -> next[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next[0]);
        // An unchanged count shows that a failed load leads on to the next step without showing
        // any ad.
        assertEquals(shown, InterstitialAd.shownCount);
    }
}
