/*
 * Aggregates seven constraint controllers built on trackers from Trackers.getInstance: battery
 * charging, battery not low, storage not low, and network state used four ways. Callers set the
 * tracked work specs through replace, query one id through isWorkAllowed, and stop tracking
 * through reset. Each of these holds the single lock for its whole pass over the controllers.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

// Reports whether work is held back by any of its constraint controllers.
public final class WorkConstraintsTracker {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;
    public final ConstraintController[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // The integer argument tells apart controllers that share a tracker; all four network
        // controllers read the same network-state tracker.
        constraintControllers = new ConstraintController[]{
                new TrackedConstraintController(Trackers.getInstance(appContext, taskExecutor).getBatteryChargingTracker(), 0),
                new TrackedConstraintController(Trackers.getInstance(appContext, taskExecutor).getBatteryNotLowTracker(), 1),
                new TrackedConstraintController(Trackers.getInstance(appContext, taskExecutor).getStorageNotLowTracker(), 4),
                new TrackedConstraintController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker(), 2),
                new TrackedConstraintController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker(), 3),
                new NetworkNotRoamingController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker()),
                new NetworkMeteredController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker()),
        };
        lock = new Object();
    }

    public final boolean isWorkAllowed(String id) {
        synchronized (lock) {
            ConstraintController[] controllers = constraintControllers;
            for (final ConstraintController constraintController : controllers) {
                // A controller blocks the id only if it has a reading, that reading counts as
                // constrained, and the id is among its matching specs, so a controller with no
                // value yet never blocks. The first blocking controller is logged and ends the
                // scan; if only the storage controller matches, the result is false.
                if (constraintController.currentValue != null
                        && constraintController.isConstrained(constraintController.currentValue)
                        && constraintController.matchingWorkSpecIds.contains(id)) {
                    Logger logger = Logger.get();
                    String s = TAG;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Work ");
                    sb.append(id);
                    sb.append(" constrained by ");
                    sb.append(constraintController.getClass().getSimpleName());
                    logger.debug(s, sb.toString());
                    return false;
                }
            }
            return true;
        }
    }

    public final void replace(Collection collection) {
        synchronized (lock) {
            // Three ordered passes: clear every set callback, swap each controller's spec
            // collection, then attach this tracker. Because the first pass leaves all callbacks
            // null, the third attaches and notifies all seven controllers with their current
            // values.
            for (final ConstraintController constraintController : constraintControllers) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            for (final ConstraintController constraintController2 : constraintControllers) {
                constraintController2.replace(collection);
            }
            for (final ConstraintController constraintController3 : constraintControllers) {
                if (constraintController3.callback != this) {
                    constraintController3.callback = this;
                    constraintController3.updateCallback(this, constraintController3.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (final ConstraintController constraintController : constraintControllers) {
                ArrayList matchingWorkSpecIds = constraintController.matchingWorkSpecIds;
                // Only controllers that still track specs are cleared and removed from their
                // tracker, so a second reset in a row does nothing.
                if (!matchingWorkSpecIds.isEmpty()) {
                    matchingWorkSpecIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
