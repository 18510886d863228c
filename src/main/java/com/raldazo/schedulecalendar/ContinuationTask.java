/*
 * A single-argument callback that runs one of twelve behaviours, picked by kind: any value from 1
 * to 11 picks that case, and any other value, including negatives, picks the last one. The first
 * and second fields hold the objects the chosen branch works on, and invoke casts them to the
 * types that branch expects. Those types differ per kind, so a mismatch fails with
 * ClassCastException only when invoke runs. Every branch returns Unit.INSTANCE, so callers only
 * see side effects: list updates, started activities, completed futures, saved preferences and
 * refreshed views. The second constructor fixes kind 9 for a notification-gated callback.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.Attendee;
import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity;
import com.raldazo.schedulecalendar.postcall.fragment.MessagesFragment;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.SearchActivity;
import com.raldazo.schedulecalendar.ui.fragments.DailyFragment;
import com.raldazo.schedulecalendar.ui.fragments.WeekFragment;
import com.simplemobiletools.commons.views.MySeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.channels.Channel;

import org.joda.time.DateTime;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按分支类型分派的单参数回调
 **/
public final class ContinuationTask extends Lambda implements Function1 {
    /**
     * 分支类型
     **/
    public final int kind;

    /**
     * 第一个捕获对象
     **/
    public final Object first;

    /**
     * 第二个捕获对象
     **/
    public final Object second;

    /**
     * Super(1) tells Lambda this function takes one argument. The caller must pass first and
     * second in the types that the case for kind casts to.
     */
    public ContinuationTask(
            int kind,
            Object first,
            Object second
    ) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * 调用
     *
     * @param obj 参数
     * @return 结果
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Maps one cursor row to an Attendee and appends it to the list in second. The
                // first field must be the calendar whose owner name is compared.
                Cursor cursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(
                        cursor,
                        "cursor"
                );
                String name = ViewTintHelper.getStringValue(
                        cursor,
                        "attendeeName"
                );
                // Missing name or email columns become empty strings, so the equals call below
                // never runs on null.
                String attendeeName = name == null ? "" : name;
                String email = ViewTintHelper.getStringValue(
                        cursor,
                        "attendeeEmail"
                );
                String attendeeEmail = email == null ? "" : email;
                int status = ViewTintHelper.getIntValue(
                        cursor,
                        "attendeeStatus"
                );
                int relationship = ViewTintHelper.getIntValue(
                        cursor,
                        "attendeeRelationship"
                );
                // The sixth argument is true only when the email exactly matches the calendar
                // owner's name; the match is case-sensitive. For example, an empty email matches
                // only an empty owner name.
                Attendee attendee = new Attendee(
                        0,
                        attendeeName,
                        attendeeEmail,
                        status,
                        "",
                        attendeeEmail.equals(((CalDAVCalendar) this.first).getOwnerName()),
                        relationship
                );
                ((ArrayList) this.second).add(attendee);
                return Unit.INSTANCE;
            case 1:
                // The argument is an index into the popup's quick replies, so an index out of
                // range throws before any intent is sent.
                int intValue = ((Number) obj).intValue();
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("sms:")
                );
                CallPopup callPopup = (CallPopup) this.first;
                intent.putExtra(
                        "sms_body",
                        callPopup.quickReplies.get(intValue).text
                );
                // Without this flag, startActivity fails when the view's context is not an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new MyApplication();
                MyApplication.appOpenAllowed = false;
                ((RecyclerView) this.second).getContext().startActivity(intent);
                // The popup is dismissed only after the messaging screen has been launched.
                callPopup.dismiss();
                return Unit.INSTANCE;
            case 2:
                // Bridges a finished coroutine job to a ListenableFuture completer, so the future
                // ends in one of three states: cancelled, failed or succeeded.
                Throwable error = (Throwable) obj;
                CallbackToFutureAdapter.Completer joinState = (CallbackToFutureAdapter.Completer) this.first;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        joinState.setCancelled();
                    } else {
                        // Non-cancellation errors fail the future instead of cancelling it.
                        joinState.setException(error);
                    }
                } else {
                    // A null error means the job ended normally; getCompleted throws "This job has
                    // not completed yet" for an unfinished one and rethrows a stored failure.
                    joinState.set(((Deferred) this.second).getCompleted());
                }
                return Unit.INSTANCE;
            case 3:
                // The argument is the seek bar value. A value of 0 is raised to 1, so at least one
                // day is always stored; for example, dragging to 0 saves 1.
                int intValue2 = ((Number) obj).intValue();
                MySeekBar mySeekBar = (MySeekBar) this.first;
                if (intValue2 == 0) {
                    mySeekBar.setProgress(1);
                }
                // Progress is read back after the clamp, so the saved count and the count shown
                // always agree.
                int progress = mySeekBar.getProgress();
                DailyFragment dailyFragment = (DailyFragment) this.second;
                Context requireContext = dailyFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(
                        requireContext,
                        "requireContext(...)"
                );
                SyncHelper.getConfig(requireContext).preferences.edit().putInt(
                        "weekly_view_days",
                        progress
                ).apply();
                // The preference is written before the views update, so a refresh that reads the
                // config sees the new day count.
                dailyFragment.updateVisibleDays(progress);
                dailyFragment.refreshPages();
                return Unit.INSTANCE;
            case 4:
                // The argument is the picked timestamp in milliseconds. A null value fails the
                // check before any date arithmetic runs.
                Long pickedTs = (Long) obj;
                Intrinsics.checkNotNull(pickedTs);
                long longValue = pickedTs.longValue();
                DailyFragment dailyFragment1 = (DailyFragment) this.first;
                dailyFragment1.getClass();
                // Joda's withDate takes months from 1 to 12, so the value from getMonth is raised
                // by one.
                int month = SyncHelper.getMonth(longValue) + 1;
                int year = SyncHelper.getYear(longValue);
                int day = SyncHelper.getDay(longValue);
                // Only the date is replaced; the time of day and zone of the DateTime in second
                // stay as they are.
                DateTime withDate = ((DateTime) this.second).withDate(
                        year,
                        month,
                        day
                );
                Intrinsics.checkNotNull(withDate);
                // The week timestamp is kept in seconds. For example, 1700000000123 ms becomes
                // 1700000000.
                dailyFragment1.currentWeekTs = withDate.getMillis() / 1000L;
                dailyFragment1.updateView();
                return Unit.INSTANCE;
            case 5:
                // The argument is the chosen calendar id. Leaving a nonzero calendar for id 0
                // first reloads the last account and starts background task 8 on the activity.
                int intValue3 = ((Number) obj).intValue();
                EventActivity eventActivity = (EventActivity) this.first;
                if (eventActivity.selectedCalendarId != 0 && intValue3 == 0) {
                    eventActivity.lastAccount = SyncHelper.getConfig(eventActivity).getLastAccount();
                    UiThreadHelper.runInBackground(new ActivityRunnable(
                            eventActivity,
                            8
                    ));
                }
                eventActivity.calendarChanged = true;
                eventActivity.selectedCalendarId = intValue3;
                SyncHelper.getConfig(eventActivity).preferences.edit().putInt(
                        "last_used_caldav_calendar",
                        intValue3
                ).apply();
                // A linear search for the first calendar with the chosen id. Obj ends as null when
                // none matches, and setCalendar then receives null.
                Iterator it = ((ArrayList) this.second).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((CalDAVCalendar) obj).getId() == intValue3) {
                        break;
                    }
                }
                eventActivity.setCalendar((CalDAVCalendar) obj);
                eventActivity.updateCalendarViews();
                eventActivity.updateColorViews();
                eventActivity.updateAttendeeViews();
                return Unit.INSTANCE;
            case 6:
                // Used as a completion handler: whatever the cause, the pending runnable is
                // removed from the handler so it no longer runs.
                Throwable ignoredError = (Throwable) obj;
                ((Handler) this.first).removeCallbacks((Runnable) this.second);
                return Unit.INSTANCE;
            case 7:
                // The argument indexes the fragment's quick messages. The first field must be the
                // PostCallActivity that sends the text.
                int intValue4 = ((Number) obj).intValue();
                MessagesFragment messagesFragment = (MessagesFragment) this.second;
                PostCallActivity postCallActivity = (PostCallActivity) ((QuickMessageListener) this.first);
                postCallActivity.sendMessage(messagesFragment.quickMessages.get(intValue4).text);
                return Unit.INSTANCE;
            case 8:
                // Handles search results for the query captured in first. Results whose query no
                // longer equals the activity's current one are dropped.
                ArrayList taskList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(
                        taskList,
                        "taskList"
                );
                SearchActivity searchActivity = (SearchActivity) this.second;
                String lastQuery = searchActivity.query;
                String query = (String) this.first;
                if (query.equals(lastQuery)) {
                    // With at least 30 results, the list is shown directly. Fewer results trigger
                    // a second query over startMillis to endMillis, which reports back through
                    // SearchCallback kind 3.
                    if (taskList.size() >= 30) {
                        Log.e(
                                "",
                                "checkEvents if call size-> " + taskList.size()
                        );
                        if (!searchActivity.isDestroyed()) {
                            searchActivity.items = taskList;
                            ArrayList createRecords = SyncHelper.getListItems(
                                    searchActivity,
                                    taskList,
                                    2
                            );
                            searchActivity.runOnUiThread(new ReceivedEventsRunnable(
                                    searchActivity,
                                    false,
                                    0,
                                    createRecords,
                                    2
                            ));
                        }
                    } else {
                        Log.e(
                                "",
                                "checkEvents else call wereInitialEventsAdded " + searchActivity.isRangeSet
                        );
                        // The end of the range is set only on the first pass; later passes keep
                        // the range already set.
                        if (!searchActivity.isRangeSet) {
                            searchActivity.endMillis = ScheduleUtils.baseTimestamp;
                        }
                        DataSource.query(
                                SyncHelper.getDataSource(searchActivity),
                                searchActivity.startMillis,
                                searchActivity.endMillis,
                                0L,
                                query,
                                new SearchCallback(
                                        searchActivity,
                                        3
                                ),
                                12
                        );
                    }
                    // This is set in both branches, so later short result lists reuse the existing
                    // endMillis instead of resetting it.
                    searchActivity.isRangeSet = true;
                }
                return Unit.INSTANCE;
            case 9:
                // True runs the callback at once when notifications are enabled, and otherwise
                // wraps it in a dialog first. False shows a dialog backed by ClickAction kind 4.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BaseActivity baseActivity = (BaseActivity) this.first;
                if (booleanValue) {
                    boolean enabled = NotificationHelper2.areNotificationsEnabled(new NotificationManagerHelper(baseActivity).notificationManager);
                    Lambda kotlinLambda = (Lambda) this.second;
                    if (enabled) {
                        ((Function0) kotlinLambda).invoke();
                    } else {
                        new DeferredDialog(
                                baseActivity,
                                new DispatchLambda((Function0) kotlinLambda)
                        );
                    }
                } else {
                    new DeferredDialog(
                            baseActivity,
                            new ClickAction(
                                    baseActivity,
                                    4
                            )
                    );
                }
                return Unit.INSTANCE;
            case 10:
                // The cause goes to the dispatcher first. The channel is then closed, so no new
                // elements can be sent while the remaining ones are handed off with the same
                // cause.
                Throwable closeError = (Throwable) obj;
                ((ActionDispatcher) this.first).invoke(closeError);
                Channel channel = (Channel) this.second;
                channel.close(closeError);
                // 关闭后逐个取出剩余元素并交给处理器，直到没有元素为止
                while (!channel.isClosedForReceive() && (obj = channel.poll()) != null) {
                    ContextFolder.CANCEL_SCOPE.invoke(
                            obj,
                            closeError
                    );
                }
                return Unit.INSTANCE;
            case 11:
                // Mirrors the day-count branch for WeekFragment. Both write the same
                // "weekly_view_days" key, so either view's change applies to the other.
                int intValue5 = ((Number) obj).intValue();
                MySeekBar mySeekBar2 = (MySeekBar) this.first;
                if (intValue5 == 0) {
                    mySeekBar2.setProgress(1);
                }
                int progress2 = mySeekBar2.getProgress();
                WeekFragment weekFragment = (WeekFragment) this.second;
                Context requireContext2 = weekFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(
                        requireContext2,
                        "requireContext(...)"
                );
                SyncHelper.getConfig(requireContext2).preferences.edit().putInt(
                        "weekly_view_days",
                        progress2
                ).apply();
                weekFragment.updateVisibleDays(progress2);
                weekFragment.refreshPages();
                return Unit.INSTANCE;
            default:
                // Mirrors the picked-date branch for WeekFragment, but converts the date with the
                // fragment's context before taking seconds. Kinds outside 0 to 11 also land here.
                Long pickedTs2 = (Long) obj;
                Intrinsics.checkNotNull(pickedTs2);
                long longValue2 = pickedTs2.longValue();
                WeekFragment weekFragment1 = (WeekFragment) this.first;
                weekFragment1.getClass();
                int month2 = SyncHelper.getMonth(longValue2) + 1;
                int year2 = SyncHelper.getYear(longValue2);
                int day2 = SyncHelper.getDay(longValue2);
                DateTime withDate2 = ((DateTime) this.second).withDate(
                        year2,
                        month2,
                        day2
                );
                Context requireContext3 = weekFragment1.requireContext();
                Intrinsics.checkNotNullExpressionValue(
                        requireContext3,
                        "requireContext(...)"
                );
                Intrinsics.checkNotNull(withDate2);
                weekFragment1.currentWeekTs = (SyncHelper.convertTime(
                        requireContext3,
                        withDate2
                ).getMillis() / 1000L);
                weekFragment1.updateView();
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 9. The callback must be a Lambda subclass, or the cast fails before the object
     * exists.
     */
    public ContinuationTask(
            BaseActivity activity,
            Function0 callback
    ) {
        super(1);
        this.kind = 9;
        this.first = activity;
        this.second = (Lambda) callback;
    }

    /**
     * 不声明受检异常而重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable is thrown as is, checked or not,
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
