package com.raldazo.schedulecalendar;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.List;
import java.util.Set;

/** Stands for Glide's internal decode helper: what a request asks for and where its loaders and cache are. */
public final class FetchOptions {
    /** Hands out a part that is made when first needed. */
    public interface Provider<T> {
        T get();
    }

    /** The loaders that can read a cached file. */
    public interface LoaderRegistry {
        List getLoaders(File file);
    }

    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    public final Key signature;
    /**
     * Providers rather than values, so the disk cache and loader registry are made only when a
     * fetch asks for them.
     */
    public final Provider<DiskCache> diskCache;
    public final Provider<LoaderRegistry> registry;
    private final Set<Class<?>> dataClasses;

    public FetchOptions(int width, int height, Options options, Priority priority, Key signature,
            Provider<DiskCache> diskCache, Provider<LoaderRegistry> registry, Set<Class<?>> dataClasses) {
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.diskCache = diskCache;
        this.registry = registry;
        // The set is kept as passed, not copied, so later changes to it change what supports
        // answers.
        this.dataClasses = dataClasses;
    }

    /** The data class when this request can decode it, else null. */
    public Class<?> supports(Class<?> dataClass) {
        // Only an exact class matches: a subclass of a listed class gives null, since Set.contains
        // compares by equals.
        return dataClasses.contains(dataClass) ? dataClass : null;
    }
}
