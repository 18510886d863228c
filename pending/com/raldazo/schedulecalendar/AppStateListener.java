package com.raldazo.schedulecalendar;

/**
 * Single-method callback that receives each app state update.
 */
public interface AppStateListener {
    void onUpdateAppState(AppState state);
}
