package com.raldazo.schedulecalendar;

import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches animation URLs over HttpURLConnection for Lottie's NetworkFetcher and for DeferredResultTask. */
public final class DefaultFetcher extends DefaultLottieNetworkFetcher {
    public final int kind;

    public DefaultFetcher(int kind) {
        this.kind = kind;
    }

    /** Opens a GET request to the URL; the result holds the connection until it is closed. */
    public static FetchResult fetch(String url) throws IOException {
        // Only http and https URLs give an HttpURLConnection; other schemes throw
        // ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // Connect failures propagate as IOException; the caller has to close the result to release
        // the connection.
        connection.connect();
        return new FetchResult(url, connection);
    }
}
