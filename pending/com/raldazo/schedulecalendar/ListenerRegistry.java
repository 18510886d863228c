package com.raldazo.schedulecalendar;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final Object listeners;
    public volatile Object cache;
    public volatile Object executor;

    public ListenerRegistry(ListenerHolder holder) {
        this.listeners = holder;
    }

    /**
     * Registers with the source inside the constructor, so the handler can receive this registry
     * before construction finishes.
     */
    public ListenerRegistry(DeferredSource source) {
        this.cache = new EmptyCache();
        this.listeners = new ArrayList();
        this.executor = new IndexedAction(7);
        source.register(new RegistryHandler(this));
    }

}
