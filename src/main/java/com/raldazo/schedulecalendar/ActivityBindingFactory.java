package com.raldazo.schedulecalendar;

import android.app.Activity;

import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callbacks of an activity, selected by mode. For HolidayListActivity: 0 its
 * binding, 1 the view model factory, 2 the view model store. For any other activity, 2 is the
 * event colour dialog's binding.
 */
public final class ActivityBindingFactory implements Function0 {
    public final Activity activity;
    public final int mode;

    public ActivityBindingFactory(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Any activity that is not a HolidayListActivity gets the colour dialog's binding whatever
        // the mode, so modes 0 and 1 return it too.
        if (!(activity instanceof HolidayListActivity)) {
            return EventColorBinding.inflate(activity.getLayoutInflater());
        }
        HolidayListActivity holidayList = (HolidayListActivity) activity;
        switch (mode) {
            case 0:
                return HolidayListBinding.inflate(holidayList.getLayoutInflater());
            case 1:
                return holidayList.getDefaultViewModelProviderFactory();
            // Every mode other than 0 and 1, not just 2, returns the view model store.
            default:
                return holidayList.getViewModelStore();
        }
    }
}
