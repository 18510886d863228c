// Stand-in for Google Mobile Ads' NativeAd: a native ad whose fields hold plain placeholder texts and a solid icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Unlike Google Mobile Ads, every getter returns a fixed placeholder, the icon is a solid colour,
 * and destroy releases nothing.
 */
public class NativeAd {
    public static final String HEADLINE = "Sample ad headline";
    public static final String BODY = "Sample ad body text";
    public static final String CALL_TO_ACTION = "Open";

    private final Image icon;

    public NativeAd() {
        icon = new Image(new ColorDrawable(0xFF4CAF50));
    }

    public String getHeadline() {
        return HEADLINE;
    }

    public String getBody() {
        return BODY;
    }

    public String getCallToAction() {
        return CALL_TO_ACTION;
    }

    public Image getIcon() {
        return icon;
    }

    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
