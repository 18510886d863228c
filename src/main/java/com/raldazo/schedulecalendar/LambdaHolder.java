/*
 * Packs twenty-one one-argument lambdas into one Function1, each constant fixing a kind that
 * invoke switches on. The branches narrow a context element to a dispatcher, check whether an
 * Event's start day is among its repetition exceptions, read fields of CalDAVCalendar and
 * MonthViewEvent as key extractors, format a Preferences entry, return fixed or identity results,
 * recover from DataStore corruption, and test for night mode. Kinds 3 to 5 and 6 to 8 read the
 * same fields in the same order. Unknown kinds fall to a default that calls SyncCompleteCallback.
 * The instances hold no state beyond kind.
 */
package com.raldazo.schedulecalendar;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.MonthViewEvent;
import com.google.android.gms.common.util.ProcessUtils;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaHolder extends Lambda implements Function1 {
    public static final LambdaHolder CASE_ELEMENT_CAST = new LambdaHolder(1, 0);
    public static final LambdaHolder EVENT_EXCEPTION_CHECK = new LambdaHolder(1, 1);
    public static final LambdaHolder CONSUME_ARG = new LambdaHolder(1, 2);
    public static final LambdaHolder ACCOUNT_TYPE = new LambdaHolder(1, 3);
    public static final LambdaHolder ACCOUNT_NAME = new LambdaHolder(1, 4);
    public static final LambdaHolder DISPLAY_NAME = new LambdaHolder(1, 5);
    public static final LambdaHolder CALENDAR_ACCOUNT_TYPE = new LambdaHolder(1, 6);
    public static final LambdaHolder CALENDAR_ACCOUNT_NAME = new LambdaHolder(1, 7);
    public static final LambdaHolder CALENDAR_DISPLAY_NAME = new LambdaHolder(1, 8);
    public static final LambdaHolder NEGATED_DAYS = new LambdaHolder(1, 9);
    public static final LambdaHolder NOT_ALL_DAY = new LambdaHolder(1, 10);
    public static final LambdaHolder START_TS = new LambdaHolder(1, 11);
    public static final LambdaHolder END_TS = new LambdaHolder(1, 12);
    public static final LambdaHolder START_DAY_INDEX = new LambdaHolder(1, 13);
    public static final LambdaHolder EVENT_TITLE = new LambdaHolder(1, 14);
    public static final LambdaHolder ENTRY_FORMAT = new LambdaHolder(1, 15);
    public static final LambdaHolder CONTEXT_RESULT = new LambdaHolder(1, 16);
    public static final LambdaHolder NOOP_BREAK = new LambdaHolder(1, 17);
    public static final LambdaHolder CORRUPTION_SESSIONS = new LambdaHolder(1, 18);
    public static final LambdaHolder CORRUPTION_SETTINGS = new LambdaHolder(1, 19);
    public static final LambdaHolder UI_DARK_MODE = new LambdaHolder(1, 20);
    /**
     * Chosen per constant; 0 to 20 have their own branches, and anything else goes to the default.
     */
    public final int kind;

    public LambdaHolder(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CoroutineContext.Element it = (CoroutineContext.Element) obj;
                // Narrows to CoroutineDispatcher. Any other element yields null instead of a cast failure.
                if (it instanceof CoroutineDispatcher) {
                    it = (CoroutineDispatcher) it;
                } else {
                    it = null;
                }
                return it;
            }
            case 1: {
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                List<String> repetitionExceptions = event.getRepetitionExceptions();
                long startTS = event.getStartTS();
                // startTS is in seconds, hence times 1000 for milliseconds; the day code is eight
                // digits, year then month then day, in the device's default zone, so one instant
                // can give different codes in different zones.
                String dayCode = new DateTime(startTS * 1000L, DateTimeZone.getDefault()).toString("YYYYMMdd");
                Intrinsics.checkNotNull(dayCode);
                // An empty code would be looked up as "0" instead.
                return Boolean.valueOf(repetitionExceptions.contains(dayCode.length() > 0 ? dayCode : "0"));
            }
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Only checks the argument is non-null; the result is always Unit.
                return Unit.INSTANCE;
            case 3: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getAccountType();
            }
            case 4: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getAccountName();
            }
            case 5: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getDisplayName();
            }
            case 6: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getAccountType();
            }
            case 7: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getAccountName();
            }
            case 8: {
                CalDAVCalendar calendar = (CalDAVCalendar) obj;
                Intrinsics.checkNotNullParameter(calendar, "it");
                return calendar.getDisplayName();
            }
            case 9: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                // Negated so an ascending comparison puts longer spans first: 3 days gives -3,
                // which sorts before 1 day at -1.
                return -event.getDaysCnt();
            }
            case 10: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                // Inverted so all-day events yield false, which sorts before true in ascending
                // order.
                return !event.isAllDay();
            }
            case 11: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getStartTS();
            }
            case 12: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getEndTS();
            }
            case 13: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getStartDayIndex();
            }
            case 14: {
                MonthViewEvent event = (MonthViewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getTitle();
            }
            case 15: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Produces a two-space indented "name = value" line. The key must be a Preferences.Key
                // or the cast fails.
                return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
            }
            case 16:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                // The same DefaultLists.INSTANCE is returned for any context; the context only has
                // to be non-null.
                return DefaultLists.INSTANCE;
            case 17:
                // Identity: returns its argument unchanged.
                return obj;
            case 18: {
                CorruptionException ex = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(ex, "ex");
                StringBuilder builder = new StringBuilder("CorruptionException in sessions DataStore in ");
                // Process name lookup: API 33 and up uses Process.myProcessName, 28 to 32 try
                // Application.getProcessName and fall through on null, below 28 use ProcessUtils
                // directly, and an unknown name becomes "". For example, API 30 with a null name
                // ends in ProcessUtils.
                int sdk = Build.VERSION.SDK_INT;
                String processName;
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                    processName = ProcessUtils.getMyProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }
                // Logs e.g. "CorruptionException in sessions DataStore in " followed by the
                // process name and a period, with the exception attached.
                Log.w("FirebaseSessionsRepo", builder.append(processName).append('.').toString(), ex);
                // Corruption is logged and answered with fresh empty Preferences instead
                // of being rethrown.
                return PreferencesFactory.createEmpty();
            }
            // Same as case 18 apart from the DataStore named in the message and the log tag; keep
            // both in step.
            case 19: {
                CorruptionException ex = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(ex, "ex");
                StringBuilder builder = new StringBuilder("CorruptionException in settings DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                String processName;
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                    processName = ProcessUtils.getMyProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }
                Log.w("SessionsSettings", builder.append(processName).append('.').toString(), ex);
                return PreferencesFactory.createEmpty();
            }
            case 20: {
                Resources resources = (Resources) obj;
                Intrinsics.checkNotNullParameter(resources, "resources");
                // 48 is the night-mode mask and 32 means night mode on, so "not night" and
                // "undefined" both give false.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            }
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Any non-null argument is accepted; the result is whatever SyncCompleteCallback
                // returns.
                return SyncCompleteCallback.INSTANCE.invoke();
        }
    }
}
