/*
 * Declares three callbacks for start, stop and destroy lifecycle events.
 */
package com.raldazo.schedulecalendar;

public interface LifecycleHandler {
    void onDestroy();

    void onStart();

    void onStop();
}
