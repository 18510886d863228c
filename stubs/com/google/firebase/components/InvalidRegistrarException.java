// Stand-in for firebase-components' InvalidRegistrarException (Firebase is not served).
package com.google.firebase.components;

public class InvalidRegistrarException extends RuntimeException {
    public InvalidRegistrarException(String message) {
        super(message);
    }
}
