// Stand-in for Firebase Remote Config's client exception: a failure on this side, such as an unreadable update.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(Throwable cause) {
        super(cause == null ? "Remote Config client error" : cause.toString(), cause);
    }
}
