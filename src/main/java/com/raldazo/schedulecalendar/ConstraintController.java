package com.raldazo.schedulecalendar;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One work constraint as WorkConstraintsTracker asks it: follows a WorkManager tracker and keeps
 * the ids of the work specs that have this constraint.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * A raw list of String ids, which updateCallback casts back one by one.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker<T> tracker;
    /**
     * The last value from the tracker. It is null until the first change, and null counts as not
     * met.
     */
    public T currentValue;
    public Object callback;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    /** Keeps the ids of the given specs that have this constraint; listens to the tracker while any are kept. */
    public void replace(Collection workSpecs) {
        // The list starts over, so ids from an earlier call do not linger.
        matchingWorkSpecIds.clear();
        for (Object spec : workSpecs) {
            if (hasConstraint((WorkSpec) spec)) {
                matchingWorkSpecIds.add(((WorkSpec) spec).id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            // With no matches, the tracker stops calling this controller.
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // This reports at once with the last known value, so the listener need not wait for the
        // tracker's next change.
        updateCallback(callback, currentValue);
    }

    /**
     * Tells the tracker's listener about the matched work: not met while the value is unknown or
     * constrains, otherwise met for the ids that no other controller holds back.
     */
    public void updateCallback(Object callback, T value) {
        // Nothing is reported without matched ids or without a WorkConstraintsTracker as the
        // callback.
        if (matchingWorkSpecIds.isEmpty() || !(callback instanceof WorkConstraintsTracker)) {
            return;
        }
        WorkConstraintsTracker workTracker = (WorkConstraintsTracker) callback;
        if (value == null || isConstrained(value)) {
            // A copy is handed over, so the listener's list stays as it is when the ids are
            // replaced later.
            workTracker.listener.onAllConstraintsNotMet(new ArrayList<String>(matchingWorkSpecIds));
            return;
        }
        ArrayList<String> allowed = new ArrayList<>();
        for (Object id : matchingWorkSpecIds) {
            if (workTracker.isWorkAllowed((String) id)) {
                allowed.add((String) id);
            }
        }
        workTracker.listener.onAllConstraintsMet(allowed);
    }

    @Override
    public void onConstraintChanged(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }
}
