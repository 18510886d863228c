/*
 * Checks that a banner whose load fails ends up hidden and emptied, both without a retry id and
 * with one.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @After
    public void loadsAgain() {
        MobileAds.failLoads = false;
    }

    @Test
    public void failedBannerIsHiddenWithOrWithoutARetry() {
        // Unlike the ad controller test, this activity is marked online inside the test itself.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        MobileAds.failLoads = true;
        // Each pass gets a new container, so the first case can leave nothing behind that the
        // second case would then see.
        for (String retryId : new String[]{"", "retry-unit"}) {
            FrameLayout container = new FrameLayout(activity);
            new BannerAdLoader().load(activity, container, new View(activity), "banner-unit", retryId);
            // Just after load the container is still visible; only the failure callback, run when
            // the looper idles, hides it and removes its children.
            assertEquals(View.VISIBLE, container.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }
}
