/*
 * Static one-call wrappers around ImageDecoder allocator and memory settings, plus a TracingConfig
 * builder call.
 */
package com.raldazo.schedulecalendar;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

public abstract class ImageDecoderHelpers {

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setMemoryPolicyLowRam(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Only performs the cast, which throws ClassCastException when the object is not an
     * ImageDecoder.Source.
     */
    public static void castImageSource(Object source) {
        ImageDecoder.Source src = (ImageDecoder.Source) source;
    }

    /**
     * Creates a builder and discards it.
     */
    public static void createTracingBuilder() {
        new TracingConfig.Builder();
    }
}
