// Stand-in for the User Messaging Platform's ConsentInformation: the user's consent status, kept on the device.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getApplicationContext().getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    /** With no consent server, a status not yet known becomes "required": the form must be shown once. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        if (getConsentStatus() == STATUS_UNKNOWN) {
            setConsentStatus(STATUS_REQUIRED);
        }
        // The failure listener is never called here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return store.getInt("status", STATUS_UNKNOWN);
    }

    void setConsentStatus(int status) {
        store.edit().putInt("status", status).apply();
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == STATUS_OBTAINED || status == STATUS_NOT_REQUIRED;
    }

    /**
     * Always true here; in the SDK this depends on the last consent info update.
     */
    public boolean isConsentFormAvailable() {
        return true;
    }

    /** Once the user has answered the form, the privacy options (to change the answer) are offered. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return getConsentStatus() == STATUS_OBTAINED ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void reset() {
        store.edit().clear().apply();
    }
}
