/*
 * Acts as a WorkManager constraint controller that applies only to work whose required network
 * type is METERED. It reports that work as constrained unless the network is connected and also
 * metered. Before API 26 it can test connectivity only, and it logs a warning on each such check.
 */
package com.raldazo.schedulecalendar;

import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(NetworkState value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().warning(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.", new Throwable[0]);
            // Before API 26 the metered state is ignored, so a connected unmetered network
            // satisfies the constraint.
            return !value.isConnected();
        }
        // On API 26 and later, a connected unmetered Wi-Fi network still counts as constrained, as
        // does any disconnected network.
        return !value.isConnected() || !value.isMetered();
    }
}
