/*
 * Finds cached data for a list of source keys and starts the first loader that can read it. Each
 * startNext call advances a cursor made of sourceIndex, the current loader list and loaderIndex. A
 * key missing from the disk cache is skipped. For a cached file, the registry's loaders are tried
 * in order until one builds LoadData with a supported data class, and that fetch is started with
 * this object as its callback. Success and failure are forwarded to the FetchCallback, tagged with
 * the key whose file is being read.
 */
package com.raldazo.schedulecalendar;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public final class ModelFetcher implements DataFetcher, com.bumptech.glide.load.data.DataFetcher.DataCallback {
    public final FetchCallback callback;
    public File cacheFile;
    public CacheKey currentLoader;
    public List currentLoaders;
    public final List modelLoaders;
    /**
     * Holds the attempt now in flight so cancel and the result callbacks reach its fetcher. It is
     * volatile so a cancel from another thread sees the latest attempt.
     */
    public volatile ModelLoader.LoadData loadData;
    public int loaderIndex;
    public final FetchOptions options;
    /**
     * Starts at -1 so the first increment in startNext selects the key at index 0.
     */
    public int sourceIndex = -1;

    public ModelFetcher(List modelLoaders, FetchOptions options, FetchCallback callback) {
        this.modelLoaders = modelLoaders;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        // Example: with keys A and B, if A is not cached then cacheFile is null and the loop moves
        // to B. If B is cached with two loaders, and the first gives null LoadData while the
        // second gives supported data, that fetch starts and true is returned.
        while (true) {
            List loaders = this.currentLoaders;
            boolean started = false;
            if (loaders != null && this.loaderIndex < loaders.size()) {
                // Cleared so a loader that yields nothing leaves no earlier attempt behind for
                // cancel.
                this.loadData = null;
                while (!started && this.loaderIndex < this.currentLoaders.size()) {
                    ModelLoader loader = (ModelLoader) this.currentLoaders.get(this.loaderIndex++);
                    File file = this.cacheFile;
                    FetchOptions fetchOptions = this.options;
                    this.loadData = loader.buildLoadData(file, fetchOptions.width, fetchOptions.height, fetchOptions.options);
                    if (this.loadData != null && this.options.supports(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.options.priority, this);
                        started = true;
                    }
                }
                // If the current loaders are used up without starting a fetch, false is returned
                // even when keys remain. A later call resumes with the next key, because
                // loaderIndex now equals the list size.
                return started;
            }
            this.sourceIndex++;
            if (this.sourceIndex >= this.modelLoaders.size()) {
                return false;
            }
            CacheKey key = (CacheKey) this.modelLoaders.get(this.sourceIndex);
            FetchOptions options = this.options;
            DataCacheKey dataCacheKey = new DataCacheKey(key, options.signature);
            File file = options.diskCache.get().get(dataCacheKey);
            this.cacheFile = file;
            // For an uncached key the previous loader list is kept, but it is already exhausted,
            // so the next pass advances to the following key.
            if (this.cacheFile != null) {
                this.currentLoader = key;
                this.currentLoaders = this.options.registry.get().getLoaders(this.cacheFile);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        ModelLoader.LoadData data = this.loadData;
        if (data != null) {
            data.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        // Only reached from a fetcher this object started, so loadData is set here.
        this.callback.onFailure(this.currentLoader, exception, this.loadData.fetcher, 3);
    }

    @Override
    public final void onDataReady(Object data) {
        this.callback.onSuccess(this.currentLoader, data, this.loadData.fetcher, 3, this.currentLoader);
    }
}
