package com.raldazo.schedulecalendar;

/** Stands for Glide's internal fetcher generator: starts the next fetch that can serve the request. */
public interface DataFetcher {
    /**
     * True when a fetch was started, false when no fetcher can serve it.
     */
    boolean startNext();

    void cancel();
}
