package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The app's interstitial (loaded ahead, shown before a screen) and the user's consent to ads,
 * one per process. Consent is asked through the User Messaging Platform and its outcome is
 * observed as a LiveData (true when ads may be requested); "is_revoke_consent" in Prefs tells
 * Settings whether to offer the revoke row.
 */
public final class AdController {
    public static final Companion Companion = new Companion();
    /**
     * instance and Companion are the same object.
     */
    public static final Companion instance = Companion;
    private static AdController controller;

    private final MutableLiveData<Boolean> consent = new MutableLiveData<>();
    private InterstitialAd interstitialAd;
    private boolean loading;
    private final List<Function0<?>> waiting = new ArrayList<>();

    private AdController() {
    }

    /**
     * One controller per process. The method is synchronized so that two concurrent first calls
     * cannot create two controllers. The context is not kept.
     */
    public static synchronized AdController getInstance(Context context) {
        if (controller == null) {
            controller = new AdController();
        }
        return controller;
    }

    public static final class Companion {
        public AdController getInstance(Context context) {
            return AdController.getInstance(context);
        }

        /** The controller, after starting to ask for consent on this screen. */
        public AdController create(Activity activity) {
            AdController adController = AdController.getInstance(activity);
            adController.gatherConsent(activity);
            return adController;
        }
    }

    private boolean canLoad(Context context) {
        return SyncHelper.getConfig(context).isAdsOn() && NativeAdLoader.isOnline(context);
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /** Loads the interstitial unless one is held or loading; every onDone waiting runs once the load has answered. */
    public void load(Activity activity, Function0<?> onDone) {
        // With an ad already held, or when ads are off or the device is offline, onDone runs at
        // once and nothing loads.
        if (interstitialAd != null || !canLoad(activity)) {
            invoke(onDone);
            return;
        }
        // A null onDone is not queued, but it still starts a load.
        if (onDone != null) {
            waiting.add(onDone);
        }
        // A load is already in flight: onDone waits for that answer instead of starting a second
        // request.
        if (loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, AdUtils.getInterstitialAdId(activity), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
                // loading is cleared before the waiting callbacks run, so a callback that calls
                // load again is not queued behind the finished request.
                finishLoad();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("", "InterstitialTag onAdFailedToLoad " + error.getCode() + " " + error.getMessage());
                loading = false;
                // A failure also releases every waiting callback. showAd then finds no ad and runs
                // its onDone at once.
                interstitialAd = null;
                finishLoad();
            }
        });
    }

    private void finishLoad() {
        // The queue is copied and cleared first, so callbacks that queue new work during the loop
        // wait for the next load instead of running in this one.
        List<Function0<?>> done = new ArrayList<>(waiting);
        waiting.clear();
        for (Function0<?> callback : done) {
            callback.invoke();
        }
    }

    /** Shows the interstitial held, if any; onDone runs when it is closed, or at once without one. */
    public void showAd(Activity activity, Function0<?> onDone) {
        InterstitialAd ad = interstitialAd;
        // A finishing activity gets no ad, but onDone still runs so the caller's flow continues.
        if (ad == null || activity.isFinishing()) {
            invoke(onDone);
            return;
        }
        // Cleared before showing, so the same ad is never shown twice; the next showInterstitialAd
        // loads a fresh one.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                invoke(onDone);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                invoke(onDone);
            }
        });
        ad.show(activity);
    }

    /** Loads an interstitial if none is held, then shows it. */
    public void showInterstitialAd(Activity activity, Function0<?> onDone) {
        load(activity, () -> {
            showAd(activity, onDone);
            return null;
        });
    }

    private static void invoke(Function0<?> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super Boolean> observer) {
        consent.observe(owner, observer);
    }

    /** Asks for consent where it is still needed, then publishes whether ads may be requested. */
    public void gatherConsent(Activity activity) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        // A failed info update or form still reaches onConsentAnswered, so observers always
        // receive the current canRequestAds value.
        information.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> onConsentAnswered(activity, information)),
                error -> onConsentAnswered(activity, information));
    }

    /** Settings' revoke: the user answers the consent form again. */
    public void revokeConsent(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> onConsentAnswered(activity, UserMessagingPlatform.getConsentInformation(activity)));
    }

    private void onConsentAnswered(Context context, ConsentInformation information) {
        // Whether Settings offers the revoke row follows the privacy-options requirement. Consent
        // itself is published afterwards, as canRequestAds.
        boolean revocable = information.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        SyncHelper.getConfig(context).prefs.edit().putBoolean("is_revoke_consent", revocable).apply();
        consent.setValue(information.canRequestAds());
    }

    // HolidayItemBinding's component lookup
    /** Throws with the message when the value is null (Preconditions.checkNotNull). */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
