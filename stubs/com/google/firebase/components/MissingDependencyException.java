// Stand-in for firebase-components' MissingDependencyException (Firebase is not served).
package com.google.firebase.components;

public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
