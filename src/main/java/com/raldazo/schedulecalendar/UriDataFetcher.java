// Fetches the file behind a media store Uri by reading its data column.
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Results go only through the callback, and they arrive on the thread that calls loadData. Nothing
 * stays open afterwards, so cleanup and cancel have no work to do.
 */
public final class UriDataFetcher implements DataFetcher<File> {
    public final int kind;
    public final Context context;
    public final Uri uri;

    public UriDataFetcher(int kind, Context context, Uri uri) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
        String path = null;
        // Only the DATA column is requested. A null cursor leaves path null, so it ends up
        // reported as not found.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read. An empty result leaves path null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                // The finally block closes the cursor even when reading the column throws.
                cursor.close();
            }
        }
        // A null path and an empty path both fail with FileNotFoundException, and the message
        // names the uri.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class<File> getDataClass() {
        return File.class;
    }

    @Override
    public final DataSource getDataSource() {
        // LOCAL tells Glide the file came from the device and not from the network.
        return DataSource.LOCAL;
    }
}
