package com.raldazo.schedulecalendar;

/** A task that runs its work and then its finishing step. */
public abstract class TaskBase implements Runnable {
    public abstract void onRun();

    public void onFinish() {
    }

    @Override
    public void run() {
        // onFinish runs only when onRun returns normally; an exception skips it.
        onRun();
        onFinish();
    }
}
