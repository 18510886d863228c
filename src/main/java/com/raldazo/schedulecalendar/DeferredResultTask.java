/*
 * Runs deferred work for Lottie compositions on whatever thread calls call(). For kind 0 the path
 * is: create the shared NetworkCache and NetworkFetcher in NetworkProviders on first use, try a
 * composition file already on disk, otherwise fetch the URL over HTTP and parse the body through
 * NetworkProviders.fetchFromStream, then put any successful composition in the in-memory
 * LottieCompositionCache under the cache key. Fetch and parse failures come back as a LottieResult
 * holding the exception instead of being thrown.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;
import com.airbnb.lottie.utils.Logger;

/**
 * The kind field picks the work. 0 loads a composition from a URL through the disk and memory
 * caches. 1 delegates to LottieCompositionFactory.fromUrl. Any other value submits input to the
 * owner's executor.
 */
public final class DeferredResultTask implements Callable {
    /**
     * Fields are typed Object and cast inside call, so a value of the wrong type fails there with
     * ClassCastException, not at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object extra;

    public DeferredResultTask(Object owner, Object input, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.owner;
                String url = (String) this.input;
                String cacheKey = (String) this.extra;
                NetworkFetcher networkFetcher = NetworkProviders.networkFetcher;
                // Double-checked lazy creation: a plain read first, then a recheck under the
                // NetworkFetcher class lock so concurrent tasks build one fetcher.
                if (networkFetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        networkFetcher = NetworkProviders.networkFetcher;
                        if (networkFetcher == null) {
                            Context applicationContext = context.getApplicationContext();
                            NetworkCache networkCache = NetworkProviders.networkCache;
                            if (networkCache == null) {
                                // Same pattern for the cache under its own class lock; it is built
                                // from the application context rather than the caller's context.
                                synchronized (NetworkCache.class) {
                                    networkCache = NetworkProviders.networkCache;
                                    if (networkCache == null) {
                                        networkCache = new NetworkCache(new CacheDirProvider(applicationContext));
                                        NetworkProviders.networkCache = networkCache;
                                    }
                                }
                            }
                            networkFetcher = new NetworkFetcher(networkCache, new DefaultFetcher(17));
                            NetworkProviders.networkFetcher = networkFetcher;
                        }
                    }
                }
                LottieComposition cachedComposition = null;
                // A null cache key skips the disk lookup and, at the end, the memory cache, so
                // every such call goes to the network.
                if (cacheKey != null) {
                    Pair pair = null;
                    try {
                        // The JSON file name is tried first, then the ZIP one; when neither exists
                        // file stays null and the network path runs.
                        File file = new File(new CacheDirProvider(context).getCacheDir(), NetworkProviders.filenameForUrl(url, FileExtension.JSON));
                        if (!file.exists()) {
                            file = new File(new CacheDirProvider(context).getCacheDir(), NetworkProviders.filenameForUrl(url, FileExtension.ZIP));
                            if (!file.exists()) {
                                file = null;
                            }
                        }
                        if (file != null) {
                            FileInputStream stream = new FileInputStream(file);
                            // The suffix of the found path picks the zip or JSON parser below.
                            FileExtension extension = file.getAbsolutePath().endsWith(".zip") ? FileExtension.ZIP : FileExtension.JSON;
                            file.getAbsolutePath();
                            LottieLog.debug();
                            pair = new Pair<>(extension, stream);
                        }
                    } catch (FileNotFoundException e) {
                        // A file removed between the exists check and opening it falls back to the
                        // network instead of failing.
                        pair = null;
                    }
                    if (pair != null) {
                        FileExtension extension = (FileExtension) pair.first;
                        InputStream stream = (InputStream) pair.second;
                        Object value = (extension == FileExtension.ZIP
                                ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), cacheKey)
                                : LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)).getValue();
                        // A cached file that fails to parse yields a null value, which leaves
                        // cachedComposition null and sends the request to the network.
                        if (value != null) {
                            cachedComposition = (LottieComposition) value;
                        }
                    }
                }
                LottieResult result;
                if (cachedComposition == null) {
                    LottieLog.debug();
                    LottieLog.debug();
                    FetchResult fetchResult = null;
                    try {
                        fetchResult = DefaultFetcher.fetch(url);
                        HttpURLConnection connection = fetchResult.connection;
                        boolean successful = false;
                        try {
                            // Integer division keeps the status class: 200 to 299 give 2 and pass,
                            // while 304 gives 3 and fails; an IOException reading the code also
                            // counts as failure.
                            if (connection.getResponseCode() / 100 == 2) {
                                successful = true;
                            }
                        } catch (IOException e) {
                        }
                        if (!successful) {
                            // The non-2xx case becomes a failed result carrying fetchResult's
                            // error message rather than an exception thrown to the caller.
                            result = new LottieResult(new IllegalArgumentException(fetchResult.errorMessage()));
                        } else {
                            result = NetworkProviders.fetchFromStream(context, url, connection.getInputStream(), connection.getContentType(), cacheKey);
                            LottieLog.debug();
                        }
                    } catch (Exception e) {
                        // Any exception while fetching or parsing becomes a failed result.
                        result = new LottieResult(e);
                    } finally {
                        // Runs after every attempt so the connection is released; a failure while
                        // closing is only logged and does not change the result.
                        if (fetchResult != null) {
                            try {
                                // close() declares no IOException; the unreachable throw keeps this handler legal
                                if (false) {
                                    throw (IOException) null;
                                }
                                fetchResult.close();
                            } catch (IOException e) {
                                Logger.warning("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                } else {
                    result = new LottieResult(cachedComposition);
                }
                if (cacheKey != null) {
                    Object value = result.getValue();
                    if (value != null) {
                        // Only successful compositions are cached; a disk hit is put again under
                        // the same key.
                        LottieCompositionCache.getInstance().put(cacheKey, (LottieComposition) value);
                    }
                }
                return result;
            }
            case 1:
                // Hands the same three values to the factory, which returns a task instead of
                // running the fetch inline.
                return LottieCompositionFactory.fromUrl((Context) this.owner, (String) this.input, (String) this.extra);
            default:
                // Returns the executor's Future, not a computed result.
                LottieTaskExecutor lottieTaskExecutor = (LottieTaskExecutor) this.owner;
                return lottieTaskExecutor.executorService.submit((Callable) this.input);
        }
    }
}
