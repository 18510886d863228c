package com.raldazo.schedulecalendar;

import android.os.Bundle;
import android.os.Parcelable;

public final class ActivityContextListener implements ContextAvailableListener {

    /**
     * 0 restores the appcompat delegate state. Any other value restores the fragment manager
     * state.
     */
    public final int kind;

    public final BaseActivity2 activity;

    public ActivityContextListener(BaseActivity2 baseActivity2, int kind) {
        this.kind = kind;
        activity = baseActivity2;
    }

    @Override
    public final void onContextAvailable(ContextSource context) {
        switch (kind) {
            case 0:
                BaseActivity2 baseActivity2 = activity;
                ActivityDelegate delegate = baseActivity2.getDelegate();
                delegate.attach();
                // Consuming removes the saved entry, so a second call for the same key returns
                // null.
                baseActivity2.savedStateController.registry.consumeRestoredState("androidx:appcompat");
                delegate.applyRestoredState();
                break;
            default:
                BaseActivity2 componentActivity = activity;
                RequestHolder holder = componentActivity.fragmentHolder;
                ((FragmentHost) holder.host).fragmentManager.attachController((FragmentHost) holder.host, (FragmentHost) holder.host, null);
                Bundle savedState = componentActivity.savedStateController.registry.consumeRestoredState("android:support:fragments");
                // Null means there is no saved fragment state, and then nothing is restored.
                if (savedState != null) {
                    Parcelable parcelable = savedState.getParcelable("android:support:fragments");
                    ((FragmentHost) holder.host).fragmentManager.restoreSaveState(parcelable);
                }
        }
    }

}
