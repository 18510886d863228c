/*
 * A Runnable with three untyped slots and a taskId; run casts the slots to the types that taskId
 * expects and does one small job. The jobs are: titling a list screen from its first item, calling
 * a BiConsumer, handling a Firebase message intent, showing an event colour row, rotating a
 * calendar-account arrow, refreshing a month page, or running a Callable and chaining its Task.
 * What target, argument and extra mean depends on taskId, so whoever creates the runnable must
 * fill them to match, or run throws ClassCastException. There is no case 2; it and any unlisted id
 * take the default Callable branch.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raldazo.schedulecalendar.models.CalendarDropDown;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.EventListActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ui.fragments.MonthPageFragment;
import com.raldazo.schedulecalendar.views.MonthViewWrapper;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable {
    public final Object argument, target, extra;
    /**
     * Selects the branch of run; the shown ids are 0, 1, 3 to 7, and the default.
     */
    public final int taskId;

    public MultiTaskRunnable(Object target, Object argument, Object extra, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes taskId at 7 and stores the fragment in argument and the day list in target, the slots
     * that case 7 reads.
     */
    public MultiTaskRunnable(MonthPageFragment monthPageFragment, ArrayList arrayList, String text) {
        this.taskId = 7;
        this.argument = monthPageFragment;
        this.target = arrayList;
        this.extra = text;
    }

    @Override
    public final void run() {
        Object next;
        switch (this.taskId) {
            case 0:
                BirthdayAnniListActivity birthdayAnniListActivity = (BirthdayAnniListActivity) this.extra;
                ArrayList items = (ArrayList) this.target;
                ListItem listItem = (ListItem) this.argument;
                Intrinsics.checkNotNullParameter(birthdayAnniListActivity, "this$0");
                // A non-empty list titles the screen with the formatted start date of argument,
                // which must then be a ListEvent; an empty list shows the fixed birthday and
                // anniversary title.
                if (!items.isEmpty()) {
                    birthdayAnniListActivity.getBinding().titleText.setText(DateUtils.formatDate(birthdayAnniListActivity, DateUtils.toDateTime(((ListEvent) listItem).getStartTS())));
                    return;
                } else {
                    birthdayAnniListActivity.getBinding().titleText.setText(birthdayAnniListActivity.getString(R.string.birthday_anniversary));
                    return;
                }
            case 1:
                ((BiConsumer) this.target).accept((String) this.argument, this.extra);
                return;
            case 3:
                Intent intent = (Intent) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                FirebaseMessagingService intentWorker = (FirebaseMessagingService) this.target;
                // The finally completes the TaskCompletionSource with null even when handleIntent
                // throws, so anyone waiting on its Task is released; the exception still leaves
                // run.
                try {
                    intentWorker.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 4:
                ActivityEventBinding activityEventBinding = (ActivityEventBinding) this.target;
                Intrinsics.checkNotNullParameter(activityEventBinding, "$this_apply");
                EventActivity eventActivity = (EventActivity) this.extra;
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                LinearLayout linearLayout = activityEventBinding.loutEventColor;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "loutEventColor");
                // The colour row is made visible whether or not an event type was given.
                ViewVisibility.beVisible(linearLayout);
                EventType eventType = (EventType) this.argument;
                if (eventType != null) {
                    eventType.getColor();
                    return;
                }
                return;
            case 5:
                EventListActivity eventListActivity = (EventListActivity) this.extra;
                ArrayList items2 = (ArrayList) this.target;
                ListItem listItem2 = (ListItem) this.argument;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                // Same rule as case 0, but the empty-list title depends on isTask, choosing the
                // task or the event string.
                if (!items2.isEmpty()) {
                    eventListActivity.getBinding().titleText.setText(DateUtils.formatDate(eventListActivity, DateUtils.toDateTime(((ListEvent) listItem2).getStartTS())));
                    return;
                } else {
                    eventListActivity.getBinding().titleText.setText(eventListActivity.getString(eventListActivity.isTask ? R.string.task : R.string.event));
                    return;
                }
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AdLoadCallback2 bindingHolder = (AdLoadCallback2) this.argument;
                Intrinsics.checkNotNullParameter(bindingHolder, "$this_apply");
                String accountName = (String) this.extra;
                Intrinsics.checkNotNullParameter(accountName, "$text");
                // An empty dropdown list returns without touching the arrow.
                if (mainActivity.calendarDropDowns.size() != 0) {
                    Iterator it = mainActivity.calendarDropDowns.iterator();
                    // Linear search for the first entry whose account name equals extra; when
                    // nothing matches, next ends as null.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((CalendarDropDown) next).getAccountName(), accountName));
                    CalendarDropDown calendarDropDown = (CalendarDropDown) next;
                    ImageView imageView = (ImageView) bindingHolder.imageView;
                    // The arrow is rotated to 0 only when a matching entry shows checkboxes; a
                    // missing entry or hidden checkboxes give 180.
                    if (calendarDropDown == null || !calendarDropDown.getShowCheckboxes()) {
                        imageView.setRotation(180.0f);
                        return;
                    } else {
                        imageView.setRotation(0.0f);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                MonthPageFragment monthPageFragment = (MonthPageFragment) this.argument;
                ArrayList arrayList = (ArrayList) this.target;
                String title = (String) this.extra;
                // titleView and monthViewWrapper must both be set before this runs; if either is
                // null, Kotlin's uninitialized-property exception is thrown.
                TextView loaderParams = monthPageFragment.titleView;
                TextView myTextView;
                if (loaderParams != null) {
                    myTextView = loaderParams;
                    myTextView.setText(title);
                    // The accessibility description is copied from the title text just set.
                    myTextView.setContentDescription(myTextView.getText());
                    // The colour is applied only while the fragment is attached, because
                    // requireActivity throws otherwise.
                    if (monthPageFragment.getActivity() != null) {
                        FragmentActivity requireActivity = monthPageFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        myTextView.setTextColor(AppUtils.getTextColor(requireActivity));
                    }
                    MonthViewWrapper binding = monthPageFragment.monthViewWrapper;
                    if (binding != null) {
                        binding.updateDays(arrayList, true, new ActionDispatcher(monthPageFragment, 14));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("topNavigationBinding");
                    throw null;
                }
            default:
                Callable callableTask = (Callable) this.target;
                ExecutorService executorService = (ExecutorService) this.argument;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.extra;
                try {
                    ((Task) callableTask.call()).continueWith(executorService, new ResultForwarder(2, taskCompletionSource2));
                    return;
                } catch (Exception e) {
                    taskCompletionSource2.setException(e);
                    return;
                }
        }
    }
}
