package com.raldazo.schedulecalendar;

/** Told when the shared native ad fails to load (MyApplication.nativeAdLoadListener). */
public interface NativeAdLoadListener {
    /**
     * No reason is given; implementers only learn that loading failed.
     */
    void onLoadFailed();
}
