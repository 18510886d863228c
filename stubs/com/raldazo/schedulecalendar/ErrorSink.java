// Stand-in for Remote Config's realtime error callback (Firebase is not served).
package com.raldazo.schedulecalendar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ErrorSink {
    void onError(FirebaseRemoteConfigException error);
}
