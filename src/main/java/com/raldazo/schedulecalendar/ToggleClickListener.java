/*
 * Click listener that flips the all-day toggle of an event binding. kind only picks one of three
 * branches, and each branch performs the same null check and toggle.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.TaskActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener
{
    public final int kind;
    public final ActivityEventBinding binding;

    public ToggleClickListener(ActivityEventBinding binding, int kind)
    {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it)
    {
        // Reading the activity's static field makes sure its class is initialized
        switch (kind)
        {
            case 0:
                {
                    // BirthdayAnniversaryActivity
                    // Throws before toggling if the binding is null.
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    binding.eventAllDay.toggle();
                    return;
                }
            case 1:
                {
                    // EventActivity
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    binding.eventAllDay.toggle();
                    return;
                }
            // Kinds other than 0 and 1, negative ones included, land here. The clicked view passed
            // to onClick is never read in any branch.
            default:
                {
                    // TaskActivity
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    binding.eventAllDay.toggle();
                }
        }
    }
}
