/*
 * Pairs a URL with its open HttpURLConnection. errorMessage turns a failed fetch into readable
 * text, and close releases the connection.
 */
package com.raldazo.schedulecalendar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/** An open fetch of an animation URL. */
public final class FetchResult {
    public final String url;
    public final HttpURLConnection connection;

    public FetchResult(String url, HttpURLConnection connection) {
        this.url = url;
        this.connection = connection;
    }

    /** Why the fetch failed: the status code and what the server sent on its error stream. */
    public String errorMessage() {
        StringBuilder message = new StringBuilder("Unable to fetch ").append(url);
        try {
            // For example, this gives "Unable to fetch <url>. Failed with 404", followed by the
            // error body one line at a time.
            message.append(". Failed with ").append(connection.getResponseCode());
            InputStream error = connection.getErrorStream();
            if (error != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(error));
                for (String line; (line = reader.readLine()) != null; ) {
                    message.append('\n').append(line);
                }
                reader.close();
            }
        } catch (Exception e) {
            // Any failure while reading the status or body is appended after whatever text was
            // already built, so a message is still returned.
            message.append(": ").append(e.getMessage());
        }
        return message.toString();
    }

    public void close() {
        connection.disconnect();
    }
}
