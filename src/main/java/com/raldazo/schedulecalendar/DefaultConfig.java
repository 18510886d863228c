/*
 * Holds a shared Glide LoadPath for Object data, resource and transcode types, built once when the
 * class loads. Each instance also gets an ArrayMap and an AtomicReference that start empty.
 */
package com.raldazo.schedulecalendar;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultConfig {
    public static final LoadPath DEFAULT_INSTANCE;
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference keyRef = new AtomicReference<>();

    static {
        // The decode path has no decoders and uses the unit transcoder, and the load path wraps
        // only that one decode path.
        ResourceTranscoder transcoder = UnitTranscoder.get();
        DecodePath decodeRoute = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), transcoder, null);
        DEFAULT_INSTANCE = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(decodeRoute), null);
    }

}
