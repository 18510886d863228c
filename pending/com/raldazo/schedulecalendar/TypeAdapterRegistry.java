package com.raldazo.schedulecalendar;

import java.util.Date;
import java.util.HashMap;

/**
 * Keeps one handler per type, either an adapter or a factory, never both. String, Boolean and Date
 * start with the shared static factories.
 */
public final class TypeAdapterRegistry implements EncoderConfig {
    public static final FallbackFactory fallbackFactory = new FallbackFactory(0);
    public static final ValueFactory stringFactory = new ValueFactory(0);
    public static final ValueFactory booleanFactory = new ValueFactory(1);
    public static final DateFactory dateFactory = new DateFactory();
    public final HashMap typeAdapters = new HashMap<>();
    public final HashMap typeFactories = new HashMap<>();
    public final FallbackFactory defaultFactory = TypeAdapterRegistry.fallbackFactory;
    /**
     * Nulls are skipped unless this is switched on.
     */
    public boolean serializeNulls = false;

    public TypeAdapterRegistry() {
        this.typeFactories.put(String.class, TypeAdapterRegistry.stringFactory);
        // Each put is paired with a remove so a type never ends up in both maps.
        this.typeAdapters.remove(String.class);
        this.typeFactories.put(Boolean.class, TypeAdapterRegistry.booleanFactory);
        this.typeAdapters.remove(Boolean.class);
        this.typeFactories.put(Date.class, TypeAdapterRegistry.dateFactory);
        this.typeAdapters.remove(Date.class);
    }

    /**
     * An explicit adapter replaces any factory for the type. Returns this so calls can be chained.
     */
    public final EncoderConfig registerTypeAdapter(Class type, Encoder adapter) {
        this.typeAdapters.put(type, adapter);
        this.typeFactories.remove(type);
        return this;
    }
}
