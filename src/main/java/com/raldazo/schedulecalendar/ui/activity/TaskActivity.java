package com.raldazo.schedulecalendar.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.TaskPalette;
import com.raldazo.schedulecalendar.ToggleClickListener;
import com.raldazo.schedulecalendar.models.Event;

import org.joda.time.DateTime;
import kotlin.jvm.functions.Function1;

/** Adds or edits a task: an event of the task type with a start only; a saved task can be marked done here. */
public class TaskActivity extends EventActivity {

    @Override
    protected int eventKind() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.raldazo.schedulecalendar.TaskClickListener.bind(this, binding);
        binding.loutEndTime.setVisibility(View.GONE);
        binding.loutLocation.setVisibility(View.GONE);
        binding.loutCalender.setVisibility(View.GONE);
        binding.tvTitleToolbar.setText(R.string.main_task);
        binding.toggleMarkComplete.setOnClickListener(v -> toggleCompleted());
        binding.eventAllDayHolder.setOnClickListener(new ToggleClickListener(binding, 2));
    }

    @Override
    protected void showEvent(Event event) {
        super.showEvent(event);
        // Only a saved task, one with an id, offers the mark-complete row.
        binding.loutTaskComplete.setVisibility(event.getId() == null ? View.GONE : View.VISIBLE);
        selectedOffset = TaskPalette.indexOf(this, event.getColor());
        onOffsetChanged();
    }

    @Override
    protected boolean fillEvent() {
        if (!super.fillEvent()) {
            return false;
        }
        // A task has a start only, so its end is pinned to the start before saving.
        mEvent.setEndTS(mEvent.getStartTS());
        return true;
    }

    /** Marks this occurrence of the saved task done, or not done again. */
    public void toggleCompleted() {
        // Captured here so the background work writes this event even if mEvent is later replaced.
        Event task = mEvent;
        // A clear flag 8 means the task gets marked done; a set one means it gets marked not done.
        boolean completed = (task.getFlags() & 8) == 0;
        worker.execute(() -> {
            SyncHelper.markCompleted(this, task, completed);
            // The screen closes only after the change is written, and finish must run on the UI
            // thread.
            runOnUiThread(this::finish);
        });
    }

    /** The picked start, whose time the time picker (ClickActionListener 8) replaces. */
    public DateTime baseDateTime() {
        return selectedDateTime;
    }

    // Editors2: what TaskClickListener and ActivityIntSetter (mode 2) call.
    /** Request code of the notification permission that choosing a reminder asks for. */
    public static final int NOTIFICATIONS_REQUEST = 3;
    private Function1 notificationsResult;

    /** Hands the callback whether notifications may be posted, asking for the permission first where needed. */
    public void startTask(Function1 callback) {
        // When request returns true the answer is still pending, so the callback waits for
        // onRequestPermissionsResult.
        if (TaskPalette.request(this, NOTIFICATIONS_REQUEST, callback)) {
            notificationsResult = callback;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATIONS_REQUEST && notificationsResult != null) {
            Function1 callback = notificationsResult;
            // Cleared before invoking so a result reaches the callback at most once.
            notificationsResult = null;
            // An empty grantResults, as on an interrupted request, counts as denied.
            callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
