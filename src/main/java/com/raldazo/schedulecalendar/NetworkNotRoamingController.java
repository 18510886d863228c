/*
 * Decides for WorkManager whether work that asks for a non-roaming network must wait.
 * hasConstraint selects that work, and isConstrained tests each network state the tracker reports.
 */
package com.raldazo.schedulecalendar;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.model.WorkSpec;

/** Holds work that needs a network that is not roaming; below API 24 only a connection is checked. */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        if (Build.VERSION.SDK_INT < 24) {
            return !value.isConnected();
        }
        // Returns true when the device is offline or roaming; for example, connected but roaming
        // gives true, so the work waits.
        return !value.isConnected() || !value.isNotRoaming();
    }
}
