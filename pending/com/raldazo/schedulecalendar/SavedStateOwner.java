package com.raldazo.schedulecalendar;

/**
 * A lifecycle holder that also exposes a registry for saving state.
 */
public interface SavedStateOwner extends LifecycleHolder {
    SavedStateRegistry getSavedStateRegistry();
}
