package com.raldazo.schedulecalendar;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.a == NetworkType.METERED;
    }

    /**
     * True means the work must wait. Below API 26 the metered state is ignored, so only a lost
     * connection holds work back.
     */
    @Override
    public final boolean isConstrained(NetworkState value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().warning(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.", new Throwable[0]);
            return !value.connected;
        }
        // From API 26, work runs only on a connected metered network.
        return !value.connected || !value.metered;
    }
}
