package com.raldazo.schedulecalendar;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/** The app-wide Lottie network fetcher and cache, and the files that DeferredResultTask keeps for fetched animations. */
public final class NetworkProviders {
    public static volatile NetworkFetcher networkFetcher;
    public static volatile NetworkCache networkCache;

    private NetworkProviders() {
    }

    /** The cache file name of a URL's animation: the URL with every non-alphanumeric character made '_'. */
    public static String filenameForUrl(String url, FileExtension extension) {
        return "lottie_" + url.replaceAll("[^A-Za-z0-9]", "_") + extension.extension;
    }

    /**
     * Parses a fetched body as a zip when the content type says so, else as JSON. With a cache key
     * the body is first saved to the cache file of the URL, and parsed from there.
     */
    public static LottieResult fetchFromStream(Context context, String url, InputStream body, String contentType, String cacheKey) throws IOException {
        // A null content type is read as JSON. Any type containing "zip" is parsed as a zip.
        FileExtension extension = contentType != null && contentType.contains("zip") ? FileExtension.ZIP : FileExtension.JSON;
        InputStream stream = body;
        if (cacheKey != null) {
            File dir = new CacheDirProvider(context).getCacheDir();
            // If the folder cannot be made, opening the file below throws a FileNotFoundException,
            // which is an IOException.
            dir.mkdirs();
            File file = new File(dir, filenameForUrl(url, extension));
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The body is copied in 8192-byte chunks until read returns -1, so the whole body
                // is on disk before parsing.
                for (int n; (n = body.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            stream = new FileInputStream(file);
        }
        return extension == FileExtension.ZIP
                ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), cacheKey)
                : LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    }
}
