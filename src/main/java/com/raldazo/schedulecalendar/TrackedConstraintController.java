/*
 * Adapts one WorkManager constraint controller to five constraints, chosen by kind. hasConstraint
 * asks whether a WorkSpec needs the constraint. isConstrained reads the tracker's latest value and
 * says whether the work must still wait. Kinds 2 and 3 get a NetworkState, and every other kind
 * gets a Boolean.
 */
package com.raldazo.schedulecalendar;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * The constraint picked by kind: 0 charging, 1 battery not low, 2 network connected, 3 unmetered
 * network, 4 storage not low.
 */
public final class TrackedConstraintController extends ConstraintController {
    /**
     * Every kind above 3, not only 4, falls into the storage branch of hasConstraint and the
     * Boolean branch of isConstrained.
     */
    public final int kind;

    public TrackedConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                // Only an exact match on the network type counts, so work needing CONNECTED is not
                // picked up by the unmetered controller.
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 2: {
                NetworkState state = (NetworkState) value;
                // From API 26 a connection must also be validated.
                return Build.VERSION.SDK_INT >= 26 ? !state.isConnected() || !state.isValidated() : !state.isConnected();
            }
            case 3: {
                NetworkState state = (NetworkState) value;
                // Work that needs an unmetered network waits while there is no connection at all,
                // or while the connection is metered.
                return !state.isConnected() || state.isMetered();
            }
            default:
                // Here the tracker's Boolean says whether the condition currently holds, so false
                // means the work stays blocked.
                return !((Boolean) value);
        }
    }
}
