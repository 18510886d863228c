package com.raldazo.schedulecalendar;

import android.content.Context;
import android.graphics.Color;

/** Ad unit ids and switches, and the colour helpers that the screens' ad areas use. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Live ad units; with this off every ad loads from the test units. */
    public static boolean isAdsEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.ads_live);
    }

    public static String getLanguageAdId(Context context) {
        return context.getString(isAdsEnabled(context) ? R.string.native_language_ads_id : R.string.test_native_ads_id);
    }

    public static String getLanguageAdIdAlt(Context context) {
        // With live units off, the alternate unit falls back to the same test unit as the main
        // one.
        return context.getString(isAdsEnabled(context) ? R.string.native_language_ads_id_alt : R.string.test_native_ads_id);
    }

    /** The intro native ad's unit; empty when ads are off, so the screens hide the ad area. */
    public static String getAdUnitId(Context context) {
        // There are two switches. The config's is_ads_on turns the ad area off altogether, while
        // ads_live only chooses between live and test units.
        return SyncHelper.getConfig(context).isAdsOn() ? getLanguageAdId(context) : "";
    }

    public static String getInterstitialAdId(Context context) {
        return context.getString(isAdsEnabled(context) ? R.string.interstitial_ads_id : R.string.test_interstitial_ads_id);
    }

    /** The colour with its alpha set to the given fraction (0..1). */
    public static int withAlpha(int color, float alpha) {
        // With alpha 0.5, round(127.5) gives 128, so 0xFF1A73E8 becomes 0x801A73E8.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Black or white, whichever reads better on the colour. */
    public static int contrastColor(int color) {
        // Weighted brightness on a 0..1 scale. Pure green gives 0.587, so black; pure red gives
        // 0.299, so white.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
