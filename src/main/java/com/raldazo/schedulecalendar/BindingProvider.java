package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

/**
 * The theme settings screen's view model: the stored UI mode (ui_mode_theme) as live data, which
 * follows every change of it in the "Prefs" file.
 */
public final class BindingProvider extends MutableLiveData<Integer> {
    public static final BindingProvider INSTANCE = new BindingProvider();
    private SharedPreferences prefs;
    /**
     * SharedPreferences holds listeners weakly, so this one is kept in a field for as long as the
     * instance lives.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
        if ("ui_mode_theme".equals(key)) {
            setValue(changed.getInt(key, 0));
        }
    };

    /** The one view model, watching the preferences from the first call on. */
    public synchronized BindingProvider getViewModel(Context context) {
        if (prefs == null) {
            // The application context, so the singleton holds no activity.
            prefs = SyncHelper.getConfig(context.getApplicationContext()).prefs;
            prefs.registerOnSharedPreferenceChangeListener(listener);
            // Until the key is set the value is 0.
            setValue(prefs.getInt("ui_mode_theme", 0));
        }
        return this;
    }
}
