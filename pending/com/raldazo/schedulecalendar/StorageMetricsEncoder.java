package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a MetricsReport by writing its storageMetrics under field tag 1.
 */
public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldInfo STORAGE_METRICS;

    static {
        INSTANCE = new StorageMetricsEncoder();

        // The annotation map gives the field its tag number, 1.
        final HashMap map = CollectionHelper.singletonHashMap(ProtoAnnotation.class, new FieldTag(1));

        STORAGE_METRICS = new FieldInfo("storageMetrics", CollectionHelper.unmodifiableCopy(map));
    }

    @Override // com.raldazo.schedulecalendar.ValueEncoder
    public final void encode(Object obj, Object context) throws IOException {
        MetricsReport report = (MetricsReport) obj;
        EncodingContext encodingContext = (EncodingContext) context;
        StorageMetrics storageMetrics = report.storageMetrics;
        encodingContext.add(STORAGE_METRICS, storageMetrics);
    }
}
