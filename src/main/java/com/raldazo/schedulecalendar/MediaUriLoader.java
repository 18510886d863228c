/*
 * Glide model loader for media Uris, with mode picking one of three routes. Mode 0 accepts every
 * media Uri and fetches it through UriDataFetcher. Mode 1 accepts non-video media Uris and any
 * other mode accepts video ones; both serve only small thumbnail requests through ThumbFetcher.
 * Glide first calls handles to filter a Uri and then buildLoadData, which returns null when this
 * loader cannot serve the request.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

public final class MediaUriLoader implements ModelLoader {
    public final int mode;
    public final Context context;

    public MediaUriLoader(Context context, int i) {
        this.mode = i;
        // Modes 1 and 2 keep the application context, which outlives any activity; other modes
        // keep the context as given.
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.mode) {
            case 1:
                Uri uri = (Uri) obj;
                // A Uri counts as video when any path segment equals "video".
                return ViewVisibility.isMediaUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) obj;
                return ViewVisibility.isMediaUri(uri2) && uri2.getPathSegments().contains("video");
            case 0:
                return ViewVisibility.isMediaUri((Uri) obj);
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options decodeOptions) {
        switch (this.mode) {
            case 1:
                ModelLoader.LoadData loadRequest = null;
                Uri uri = (Uri) obj;
                // Glide uses Integer.MIN_VALUE for original size, so an original-size request, or
                // one of 600 by 300, exceeds the 512 by 384 thumbnail bound and yields null.
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    loadRequest = new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.context, uri));
                }
                return loadRequest;
            default:
                ModelLoader.LoadData loadRequest2 = null;
                Uri uri2 = (Uri) obj;
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    Long l = decodeOptions.get(VideoDecoder.TARGET_FRAME);
                    // The video thumbnail is used only when no particular frame is requested, that
                    // is when TARGET_FRAME is -1; any other value returns null.
                    if (l != null && l.longValue() == -1) {
                        loadRequest2 = new ModelLoader.LoadData(new ObjectKey(uri2), ThumbFetcher.buildVideoFetcher(this.context, uri2));
                    }
                }
                return loadRequest2;
            case 0:
                Uri uri3 = (Uri) obj;
                // The Uri itself, wrapped in an ObjectKey, is the cache key.
                return new ModelLoader.LoadData(new ObjectKey(uri3), new UriDataFetcher(0, this.context, uri3));
        }
    }
}
