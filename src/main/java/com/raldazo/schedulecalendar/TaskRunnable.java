/*
 * Declares a single run method that takes no arguments and returns nothing.
 */
package com.raldazo.schedulecalendar;

public interface TaskRunnable {
    void run();
}
