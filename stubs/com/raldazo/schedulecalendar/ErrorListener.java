// Stand-in for Remote Config's ConfigUpdateListener (Firebase is not served).
package com.raldazo.schedulecalendar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ErrorListener {
    void onError(FirebaseRemoteConfigException error);
}
