/*
 * Lets callers get an androidx Lifecycle from any implementing object.
 */
package com.raldazo.schedulecalendar;
import androidx.lifecycle.Lifecycle;

public interface LifecycleHolder {
    Lifecycle getLifecycle();
}
