package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.Event;

import org.joda.time.DateTime;

/** Adds or edits a task: an event of the task type with a start only; a saved task can be marked done here. */
public class TaskActivity extends EventActivity {
    public static int initMarker;

    @Override
    protected int eventKind() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.loutEndTime.setVisibility(View.GONE);
        binding.loutLocation.setVisibility(View.GONE);
        binding.toggleMarkComplete.setOnClickListener(v -> toggleCompleted());
    }

    @Override
    protected void showEvent(Event event) {
        super.showEvent(event);
        binding.loutTaskComplete.setVisibility(event.getId() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean fillEvent() {
        if (!super.fillEvent()) {
            return false;
        }
        mEvent.setEndTS(mEvent.getStartTS());
        return true;
    }

    /** Marks this occurrence of the saved task done, or not done again. */
    public void toggleCompleted() {
        Event task = mEvent;
        boolean completed = (task.getFlags() & 8) == 0;
        worker.execute(() -> {
            SyncHelper.markCompleted(this, task, completed);
            runOnUiThread(this::finish);
        });
    }

    // Settings
    /** The picked start, whose time the time picker (ClickActionListener 8) replaces. */
    public DateTime baseDateTime() {
        return selectedDateTime;
    }
}
