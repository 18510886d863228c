/*
 * Robolectric tests of NativeAdLoader's language ad, which is kept in MyApplication's static slot.
 * online() makes the active network report a validated connection and empties the slot and its
 * loading flag before each test. loadsAgain switches MobileAds.failLoads back off afterwards. The
 * first test loads an ad and binds it into a container; the second forces the load to fail.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private Context context;

    @Before
    public void online() {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The validated capability makes the active network count as connected.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // These static fields outlive a test, so they are reset to keep one test's ad or loading
        // state from reaching the next.
        MyApplication.nativeLanguageAd = null;
        MyApplication.isNativeLanguageLoading = false;
    }

    @After
    public void loadsAgain() {
        // Turned off after every test so a forced failure cannot leak into later loads.
        MobileAds.failLoads = false;
    }

    @Test
    public void introAdLoadsAndItsFieldsAreBound() {
        new NativeAdLoader(context).loadLanguageAd();
        // Runs the load callbacks posted to the main looper before the slot is read.
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd ad = MyApplication.nativeLanguageAd;
        assertNotNull(ad);

        FrameLayout container = new FrameLayout(context);
        new NativeAdLoader(context).showNativeAd(container, ad, WidgetSize.BIG, false);
        // The inflated NativeAdView is the container's first child.
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        TextView headline = adView.findViewById(R.id.ad_headline);
        assertEquals(ad.getHeadline(), headline.getText().toString());
        // assertSame checks that the headline view is registered with the ad view, not only filled
        // with text.
        assertSame(headline, adView.getHeadlineView());
        assertEquals(ad.getBody(), ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(ad.getCallToAction(), ((TextView) adView.getCallToActionView()).getText().toString());
        assertSame(adView.findViewById(R.id.ad_media), adView.getMediaView());
        // The ad itself must be attached to the view, not only its text copied.
        assertSame(ad, adView.getNativeAd());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void failedLoadLeavesTheSlotEmptyForARetry() {
        MobileAds.failLoads = true;
        new NativeAdLoader(context).loadLanguageAd();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load leaves the slot null.
        assertNull(MyApplication.nativeLanguageAd);
        // The loading flag is cleared on failure, so a later call can start a new load.
        assertFalse(MyApplication.isNativeLanguageLoading);
    }
}
