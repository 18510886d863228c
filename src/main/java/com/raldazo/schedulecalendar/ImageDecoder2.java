/*
 * Decoder contract: canDecode tests whether a source and options are supported; decode then builds
 * a Resource sized to width and height.
 */
package com.raldazo.schedulecalendar;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import java.io.IOException;

public interface ImageDecoder2 {
    boolean canDecode(Object source, Options options)
            throws IOException;

    Resource decode(
            Object source,
            int width,
            int height,
            Options options)
            throws IOException;
}
