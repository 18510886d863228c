/*
 * A no-argument function object that, when invoked, inflates the event list screen's binding with
 * the given activity's layout inflater.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Mode 1 builds BirthdayAnniListActivity's view binding. */
public final class BindingFactory extends Lambda<Object> implements Function0<Object> {
    public final BirthdayAnniListActivity activity;
    public final int mode;

    public BindingFactory(BirthdayAnniListActivity activity, int mode) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Each call inflates a new, unattached view tree; nothing is cached.
        return BirthdayAnniListBinding.inflate(activity.getLayoutInflater());
    }
}
