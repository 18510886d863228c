/*
 * Glide data fetcher that opens a content Uri read-only. In mode 0 it hands back the
 * AssetFileDescriptor itself; in any other mode it hands back the ParcelFileDescriptor inside it.
 * Glide matches decoders by getDataClass, fetches through loadResource and releases through close,
 * so all three must agree on the type that mode selects.
 */
package com.raldazo.schedulecalendar;
import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorFetcher extends LocalUriFetcher {
    public final int mode;

    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri, int i) {
        super(contentResolver, uri);
        this.mode = i;
    }

    @Override
    protected final void close(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    protected final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.mode) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                // A null from the resolver becomes a FileNotFoundException, so Glide reports a
                // load failure instead of receiving null data.
                if (openAssetFileDescriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                return openAssetFileDescriptor;
            default:
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                // Only the inner ParcelFileDescriptor is handed out; close later closes that
                // object, matching getDataClass.
                return openAssetFileDescriptor2.getParcelFileDescriptor();
        }
    }
}
