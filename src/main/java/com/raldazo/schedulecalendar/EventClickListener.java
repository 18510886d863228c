/*
 * Opens DetailsActivity for a tapped event shown in a DailyPageFragment, passing the event id, the
 * category from ScheduleUtils, the occurrence start timestamp and the task-completed flag as
 * extras. The two branches differ only in how the id is passed: mode 0 requires a non-null id and
 * stores a primitive long, while the other branch passes the boxed id without checking it.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.view.View;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity;
import com.raldazo.schedulecalendar.ui.fragments.DailyPageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EventClickListener implements View.OnClickListener {
	/**
	 * Set once at construction: 0 selects the branch that rejects a null id, and any other value
	 * selects the branch that does not.
	 */
	public final int mode;
	public final Event event;
	public final DailyPageFragment fragment;

	public EventClickListener(Event event, DailyPageFragment fragment, int mode) {
		this.mode = mode;
		this.event = event;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		switch (mode) {
			case 0: {
				Event event = this.event;
				// Kotlin's parameter checks throw if the captured event or fragment is null,
				// before any intent is built.
				Intrinsics.checkNotNullParameter(event, "$event");
				DailyPageFragment fragment = this.fragment;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				int category = ScheduleUtils.getEventCategory(event);
				Intent intent = new Intent(fragment.getContext(), DetailsActivity.class);
				Long id = event.getId();
				// Throws NullPointerException for an event without an id, so this branch never
				// starts the activity in that case.
				Intrinsics.checkNotNull(id);
				intent.putExtra("event_id", id.longValue());
				intent.putExtra("open_event", category);
				intent.putExtra("event_occurrence_ts", event.getStartTS());
				intent.putExtra("is_task_completed", event.isTaskCompleted());
				fragment.startActivity(intent);
				return;
			}
			default: {
				Event event = this.event;
				Intrinsics.checkNotNullParameter(event, "$event");
				DailyPageFragment fragment = this.fragment;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				int category = ScheduleUtils.getEventCategory(event);
				Intent intent = new Intent(fragment.getContext(), DetailsActivity.class);
				// Passes the Long object itself, so a null id reaches the intent instead of
				// failing here.
				intent.putExtra("event_id", event.getId());
				intent.putExtra("open_event", category);
				intent.putExtra("event_occurrence_ts", event.getStartTS());
				intent.putExtra("is_task_completed", event.isTaskCompleted());
				fragment.startActivity(intent);
				return;
			}
		}
	}
}
