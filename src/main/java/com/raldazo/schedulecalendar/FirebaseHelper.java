package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's default FirebaseApp (app: its application context). Starting it also fetches Remote
 * Config and writes the values that the screens read into Prefs.
 */
public final class FirebaseHelper {
    static final String[] STRING_KEYS = {"redirectLink", "updateAppVersion", "pref_id_banner_home_ad",
            "pref_id_banner_home_ad_failed", "pref_id_banner_intro_ad"};

    public final FirebaseApp firebaseApp;
    public final Context app;

    private FirebaseHelper(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.app = firebaseApp.getApplicationContext();
    }

    public static void ensureInitialized(Context context) {
        FirebaseApp.initializeApp(context);
        // Application context, so the listener below keeps no activity alive.
        fetchRemoteValues(context.getApplicationContext());
    }

    public static FirebaseHelper getInstance() {
        // Each call wraps the default FirebaseApp in a new helper; FirebaseApp.getInstance throws
        // unless ensureInitialized ran first.
        return new FirebaseHelper(FirebaseApp.getInstance());
    }

    /** Nothing more to start: ensureInitialized made the default app. */
    public void initialize() {
    }

    /** Remote Config's values (its defaults until a fetch brings others) go to Prefs. */
    static void fetchRemoteValues(Context context) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        for (String key : STRING_KEYS) {
            defaults.put(key, "");
        }
        defaults.put("pref_event_print_app_start_counter", 1L);
        // Defaults go in before the fetch, so a failed fetch still leaves values to read.
        remoteConfig.setDefaultsAsync(defaults);
        // The listener runs on success and on failure alike; Prefs get the activated values or the
        // defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            SharedPreferences.Editor editor = SyncHelper.getConfig(context).prefs.edit();
            for (String key : STRING_KEYS) {
                editor.putString(key, remoteConfig.getString(key));
            }
            // Kept as an int: a remote value beyond int range is cut by the cast.
            editor.putInt("pref_event_print_app_start_counter", (int) remoteConfig.getLong("pref_event_print_app_start_counter"));
            editor.apply();
        });
    }
}
