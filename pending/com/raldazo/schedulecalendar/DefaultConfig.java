package com.raldazo.schedulecalendar;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a shared placeholder ResourcePath typed entirely on Object, with a single route that has
 * no decoders.
 */
public final class DefaultConfig {
    public static final ResourcePath DEFAULT_INSTANCE;
    /**
     * Each instance gets its own cache and an initially empty key reference.
     */
    public final KeyedCache cache = new KeyedCache();
    public final AtomicReference keyRef = new AtomicReference<>();

    static {
        Transcoder transcoder = new Transcoder(9);
        DecodeRoute decodeRoute = new DecodeRoute(Object.class, Object.class, Object.class, Collections.emptyList(), transcoder, null);
        DEFAULT_INSTANCE = new ResourcePath(Object.class, Object.class, Object.class, Collections.singletonList(decodeRoute), null);
    }

}
