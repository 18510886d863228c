/*
 * Two jobs for the event list screen share one callback object, chosen by mode. Mode 1 inflates
 * the screen's binding. Any other mode reads the adapter's items and the first visible position,
 * then fills the header. An event row posts a MultiTaskRunnable, and a month section sets its
 * title directly.
 */
package com.raldazo.schedulecalendar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.raldazo.schedulecalendar.ui.activity.EventListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * EventListActivity's no-argument jobs: 1 builds its view binding; 0, once the list is laid out
 * after a scroll, puts the first visible row's month or date in the header.
 */
public final class ActivityBindingInitializer extends Lambda<Object> implements Function0<Object> {
    public final EventListActivity activity;
    public final int mode;

    public ActivityBindingInitializer(EventListActivity activity, int mode) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        if (mode == 1) {
            return BirthdayAnniListBinding.inflate(activity.getLayoutInflater());
        }
        BirthdayAnniListBinding binding = activity.getBinding();
        // Until an EventListAdapter is attached there are no rows to read, so the header stays as
        // it is.
        if (!(binding.recyclerView.getAdapter() instanceof EventListAdapter)) {
            return Unit.INSTANCE;
        }
        List<ListItem> rows = ((EventListAdapter) binding.recyclerView.getAdapter()).getItems();
        int first = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // A position of -1 means no row is visible. The size check keeps get within the adapter's
        // current item list.
        if (first != -1 && first < rows.size()) {
            ListItem row = rows.get(first);
            if (row instanceof ListEvent) {
                activity.runOnUiThread(new MultiTaskRunnable(rows, row, activity, 5));
            } else if (row instanceof ListSectionMonth) {
                binding.headerText.setText(((ListSectionMonth) row).getTitle());
            }
        }
        return Unit.INSTANCE;
    }
}
