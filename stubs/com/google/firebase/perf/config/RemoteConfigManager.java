// Stand-in for firebase-perf's RemoteConfigManager (Firebase is not served): a type only, as HolidayItemBinding hands it on.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
