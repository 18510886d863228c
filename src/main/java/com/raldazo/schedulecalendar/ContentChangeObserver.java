/*
 * Content observer with two behaviours chosen by the constructor. Mode 0 wraps a CursorSource: it
 * accepts its own notifications and requeries the source's cursor when auto-requery is on. Mode 1
 * wraps a BaseActivity and debounces changes. Each non-self change cancels whatever is queued on
 * the activity's handler and schedules one delayed action, so a burst of changes runs the action
 * once, after the last change.
 */
package com.raldazo.schedulecalendar;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    /**
     * Selects the branch in deliverSelfNotifications and onChange: 0 means target is a
     * CursorSource, any other value means a BaseActivity.
     */
    public final int mode;

    public final Object target;

    public ContentChangeObserver(BaseActivity activity, Handler handler) {
        super(handler);
        this.mode = 1;
        this.target = activity;
    }

    public ContentChangeObserver(CursorSource target) {
        // A Handler built with no arguments binds to the constructing thread's Looper, so this
        // constructor must run on a thread that has one.
        super(new Handler());
        this.mode = 0;
        this.target = target;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                CursorSource source = (CursorSource) this.target;
                if (source.autoRequery) {
                    Cursor cursor = source.cursor;
                    // Requerying a closed cursor is skipped; requeryResult then keeps its previous
                    // value.
                    if (cursor != null && !cursor.isClosed()) {
                        source.requeryResult = source.cursor.requery();
                    }
                }
                break;
            default:
                super.onChange(selfChange);
                if (!selfChange) {
                    BaseActivity activity = (BaseActivity) this.target;
                    // Removes every pending callback and message on the activity's handler, not
                    // only earlier delayed actions. With three changes 100 ms apart and a 500 ms
                    // delay, only the last posting survives and runs 500 ms after the third
                    // change.
                    activity.handler.removeCallbacksAndMessages(null);
                    activity.handler.postDelayed(new ActivityDelayedAction(activity, 21), activity.delay);
                }
                break;
        }
    }
}
