/*
 * A LifecycleHolder that also exposes an AndroidX SavedStateRegistry.
 */
package com.raldazo.schedulecalendar;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleHolder {
    SavedStateRegistry getSavedStateRegistry();
}
