package com.raldazo.schedulecalendar;

import java.io.Serializable;

/** Holds the listener that a value posted through ResultDispatcher (strategy 4) is handed to. */
public class CallbackHolder {
    /**
     * Public and mutable, so it can be replaced after construction.
     */
    public Listener listener;

    public CallbackHolder(Listener listener) {
        this.listener = listener;
    }

    /** Gets an event's id and its value. */
    public interface Listener {
        void onEvent(int id, Serializable value);
    }
}
