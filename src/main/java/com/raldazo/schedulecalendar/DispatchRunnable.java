package com.raldazo.schedulecalendar;

/** Work handed to the UI thread, chosen by kind; kind 18 shows a CalendarPickerDialog's list. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 18 do nothing.
        switch (kind) {
            case 18:
                ((CalendarPickerDialog) target).show();
                break;
        }
    }
}
