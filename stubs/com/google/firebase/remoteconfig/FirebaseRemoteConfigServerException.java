// Stand-in for Firebase Remote Config's server exception: a failure answered by the config server, with its code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    private final int code;

    public FirebaseRemoteConfigServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
