/*
 * Adapter whose role depends on what target holds. As an OkHttp EventListener.Factory it returns
 * the same target, cast to EventListener, for every call. As a scroll listener it treats target as
 * a WeekPageFragment. It forwards the scroll offset to that fragment's weekFragment only when
 * scrollSyncEnabled is set and weekFragment is non-null.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.fragments.WeekFragment;
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment;
import com.raldazo.schedulecalendar.views.MyScrollView;
import com.raldazo.schedulecalendar.views.MyScrollView.ScrollListener;

import okhttp3.Call;
import okhttp3.EventListener;
import kotlin.jvm.internal.Intrinsics;

public final class WeekScrollBinder implements EventListener.Factory, ScrollListener {
    public Object target;

    public WeekScrollBinder(Object target) {
        this.target = target;
    }

    @Override
    public EventListener create(Call call) {
        // The call is only null-checked and otherwise unused.
        Intrinsics.checkNotNullParameter(call, "it");
        return (EventListener) this.target;
    }

    @Override
    public void scrollWeekFragment(MyScrollView myScrollView, int i) {
        WeekPageFragment weekPageFragment = (WeekPageFragment) this.target;
        boolean syncEnabled = weekPageFragment.scrollSyncEnabled;

        if (syncEnabled) {
            WeekFragment weekFragment = weekPageFragment.weekFragment;
            if (weekFragment != null) {
                weekFragment.scrollTo(i);
            }
        }
    }

    public WeekScrollBinder() {}
}
