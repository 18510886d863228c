/*
 * Lets a type hand out its CoordinatorLayout behavior through a single getter.
 */
package com.raldazo.schedulecalendar;
import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

public interface BehaviorHolder {
    Behavior getBehavior();
}
