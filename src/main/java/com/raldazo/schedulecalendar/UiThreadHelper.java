package com.raldazo.schedulecalendar;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Runs tasks (a Runnable or a no-argument function) off or on the main thread. */
public final class UiThreadHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    /** On the main thread the task goes to a new thread; elsewhere it runs at once. */
    public static void runInBackground(Object task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A new thread per task with no pool, so each call costs a thread.
            new Thread(() -> invoke(task)).start();
        } else {
            invoke(task);
        }
    }




    public static void runOnUiThread(Object task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invoke(task);
        } else {
            // A posted task runs later, after the caller returns; calls made on the main thread
            // run inline.
            mainHandler.post(() -> invoke(task));
        }
    }

    /**
     * Anything that is not a Runnable must be a Function0, or the cast throws.
     */
    private static void invoke(Object task) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else {
            ((Function0<?>) task).invoke();
        }
    }
}
