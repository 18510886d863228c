/*
 * Bundles several deferred actions on a WeekPageFragment into one no-argument Kotlin function,
 * chosen by kind. Kind 0 reads the all-day holder's height and passes it to the parent
 * WeekFragment as the hours top margin. Kind 1 re-adjusts the top holder. Every other kind
 * refreshes the week. Kinds 0 and 1 act only while the fragment has an activity and its view is
 * not destroyed.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;

import com.raldazo.schedulecalendar.ui.fragments.WeekFragment;
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WeekPageAction extends Lambda implements Function0 {

    public final int kind;
    public final WeekPageFragment fragment;

    public WeekPageAction(final WeekPageFragment fragment, final int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                WeekPageFragment weekPageFragment = fragment;
                if (weekPageFragment.getActivity() != null && !weekPageFragment.viewDestroyed) {
                    // Only the visible page updates the margin, but heightCalculated below is set
                    // for any live page, visible or not.
                    if (weekPageFragment.isPageVisible) {
                        WeekBinding weekBinding = weekPageFragment.binding;
                        // An unset binding throws the same error as a Kotlin lateinit read, so
                        // reaching here before the view is bound is a failure, not a silent skip.
                        if (weekBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Log.e("", "weekAllDayHolder calculateExtraHeight height-> " + weekBinding.allDayHolder.getHeight());
                        WeekFragment weekFragment = weekPageFragment.weekFragment;
                        // Without a parent WeekFragment the height is only logged.
                        if (weekFragment != null) {
                            WeekBinding weekBinding2 = weekPageFragment.binding;
                            if (weekBinding2 != null) {
                                weekFragment.updateHoursTopMargin(weekBinding2.allDayHolder.getHeight());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    if (!weekPageFragment.heightCalculated) {
                        weekPageFragment.heightCalculated = true;
                    }
                }
                break;
            case 1:
                WeekPageFragment weekPageFragment2 = fragment;
                // Unlike kind 0, kind 1 checks visibility up front, so a hidden page skips the
                // adjustment and the log.
                if (weekPageFragment2.isPageVisible && weekPageFragment2.getActivity() != null && !weekPageFragment2.viewDestroyed) {
                    weekPageFragment2.adjustTopHolder();
                    WeekBinding weekBinding = weekPageFragment2.binding;
                    if (weekBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Log.e("", "weekAllDayHolder checkTopHolderHeight height-> " + weekBinding.allDayHolder.getHeight());
                }
                break;
            // Kind 2 and any unknown kind behave the same.
            case 2:
                fragment.refreshWeek();
                break;
            default:
                fragment.refreshWeek();
                break;
        }
        // Unit is returned so the object fits Function0 for Kotlin callers.
        return Unit.INSTANCE;
    }

}
