/*
 * Runs one of two jobs, chosen by the constructor used. The MainActivity constructor sets up an
 * account row: it shows the row's checkbox when the first calendar drop-down whose account name
 * equals the item's value has checkboxes enabled, then attaches a click listener to the row root.
 * The SyncWorker constructor makes a sync attempt: it runs the listener's cleanup under the
 * worker's synchronization guard, then either syncs or schedules a retry depending on
 * connectivity. The completion runnable runs last in every case. The shared fields change meaning
 * by job: retryAttempts is the row position in one and the attempt index in the other.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.raldazo.schedulecalendar.models.CalendarDropDown;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class AccountCheckRunnable implements Runnable {
    // 0 = account row setup in MainActivity, anything else = sync attempt
    public final int type;
    public final Object owner;
    public final Object accountInfo;
    public final int retryAttempts;
    public final Object payload;

    /**
     * Sync-attempt constructor; the runnable is the completion callback that run() invokes in its
     * finally block.
     */
    public AccountCheckRunnable(final SyncWorker syncWorker, final TransportContext accountInfo, final int retryAttempts, final Runnable runnable) {
        this.type = 1;
        this.owner = syncWorker;
        this.accountInfo = accountInfo;
        this.retryAttempts = retryAttempts;
        this.payload = runnable;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                DateHolder item = (DateHolder) this.accountInfo;
                AdLoadCallback2 binding = (AdLoadCallback2) this.payload;
                Iterable<CalendarDropDown> dropDowns = activity.calendarDropDowns;
                // Collects every drop-down's account name so one contains() call can decide
                // whether a matching drop-down exists before searching for it.
                ArrayList<String> accountNames = new ArrayList<>(CollectionUtils.sizeOrDefault(dropDowns));
                for (CalendarDropDown down : dropDowns) {
                    accountNames.add(down.getAccountName());
                }
                if (accountNames.contains(item.value)) {
                    CalendarDropDown match = null;
                    // With duplicate account names, the first drop-down in iteration order wins
                    // because the loop breaks on the first match.
                    for (CalendarDropDown down : dropDowns) {
                        if (Intrinsics.areEqual(down.getAccountName(), item.value)) {
                            match = down;
                            break;
                        }
                    }
                    if (match != null && match.getShowCheckboxes()) {
                        ((AppCompatCheckBox) binding.checkBox).setVisibility(View.VISIBLE);
                    }
                }
                // The row position travels through retryAttempts into the listener together with
                // the fixed mode 1.
                MultiModeClickListener clickListener = new MultiModeClickListener(binding, this.retryAttempts, 1, activity);
                ((RelativeLayout) binding.root).setOnClickListener(clickListener);
                return;
            }
            default: {
                TransportContext account = (TransportContext) this.accountInfo;
                int index = this.retryAttempts;
                Runnable runnable = (Runnable) this.payload;
                SyncWorker worker = (SyncWorker) this.owner;
                SynchronizationGuard executor = worker.executor;
                try {
                    // Cleanup runs inside the guard before connectivity is checked, so it happens
                    // whether the attempt syncs or is rescheduled.
                    executor.runCriticalSection(worker.listener::cleanUp);
                    Context context = worker.context;
                    Object systemService = context.getSystemService("connectivity");
                    NetworkInfo networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    // A null NetworkInfo means there is no active network and is handled the same
                    // as being disconnected.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        worker.runSync(account, index);
                    } else {
                        // When offline, the same attempt index is rescheduled under the guard; the
                        // lambda returns null only because a critical section must return a value.
                        executor.runCriticalSection(() -> { worker.retryHandler.schedule(account, index); return null; });
                    }
                } catch (SynchronizationException e) {
                    WorkScheduler retryHandler = worker.retryHandler;
                    // A guard failure counts as a used attempt, so attempt 2 is rescheduled as 3,
                    // and this scheduling happens outside the guard.
                    int i = index + 1;
                    retryHandler.schedule(account, i, false);
                } finally {
                    // Runs after a sync, an offline retry or a guard failure; any other exception
                    // still reaches this line before it propagates.
                    runnable.run();
                }
                return;
            }
        }
    }

    /**
     * Row-setup constructor; binding goes into payload and the adapter position into
     * retryAttempts.
     */
    public AccountCheckRunnable(final MainActivity activity, final DateHolder item, final AdLoadCallback2 binding, final int position) {
        this.type = 0;
        this.owner = activity;
        this.accountInfo = item;
        this.payload = binding;
        this.retryAttempts = position;
    }
}
