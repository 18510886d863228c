package com.raldazo.schedulecalendar;

/**
 * Exposes a Behavior without revealing the implementing type.
 */
public interface BehaviorHolder {
    Behavior getBehavior();
}
