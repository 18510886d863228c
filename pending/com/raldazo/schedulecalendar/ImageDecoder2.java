package com.raldazo.schedulecalendar;

import java.io.IOException;

/**
 * The source is typed Object, so each implementation must check in canDecode that it handles the
 * given source.
 */
public interface ImageDecoder2 {
    boolean canDecode(Object source, DecodeOptions options)
            throws IOException;

    DecodeResult decode(
            Object source,
            int width,
            int height,
            DecodeOptions options)
            throws IOException;
}
