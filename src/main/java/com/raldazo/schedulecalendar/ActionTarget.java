package com.raldazo.schedulecalendar;

/** Something with a primary and a secondary action, as SwitchRunnable runs them. */
public interface ActionTarget {
    /**
     * Primary action; SwitchRunnable decides which of the two runs.
     */
    void performPrimaryAction();

    void performSecondaryAction();
}
