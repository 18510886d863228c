// Stand-in for firebase-perf's SessionManager (Firebase is not served): a type only, as HolidayItemBinding hands it on.
package com.google.firebase.perf.session;

public class SessionManager {
}
