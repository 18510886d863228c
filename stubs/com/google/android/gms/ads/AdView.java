// Stand-in for Google Mobile Ads' AdView: a banner frame that shows a placeholder label once loaded; a load reports to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A loaded banner shows; one that never loaded stays empty, with no height. */
    private void showPlaceholder() {
        setBackgroundColor(0xFFE0E0E0);
        if (adSize != null) {
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
        }
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The listener is read when the answer arrives, so one set just after loadAd still hears it. */
    public void loadAd(AdRequest request) {
        MobileAds.deliver(() -> {
            if (!loaded) {
                showPlaceholder();
            }
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> adListener);
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
