package com.raldazo.schedulecalendar;

/** Stands for Glide's internal callback that hears which key and fetcher served data or failed. */
public interface FetchCallback {
    /**
     * Unlike onSuccess, a failure carries no source key.
     */
    void onFailure(CacheKey key, Exception exception, com.bumptech.glide.load.data.DataFetcher<?> fetcher, int dataSource);

    void onSuccess(CacheKey key, Object data, com.bumptech.glide.load.data.DataFetcher<?> fetcher, int dataSource,
            CacheKey sourceKey);
}
