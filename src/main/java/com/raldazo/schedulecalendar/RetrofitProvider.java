package com.raldazo.schedulecalendar;

import android.content.Context;

import retrofit2.Retrofit;

/** The shared Retrofit instance of the holiday API, and its base URL setting. */
public final class RetrofitProvider {
    public static Retrofit retrofit;

    /** The "holiday_api_base_url" setting of the "Prefs" file, or defaultUrl when it is not set. */
    public static String baseUrl(String defaultUrl) {
        Context context = MyApplication.instance;
        // Before the application instance is set, the stored override cannot be read, so
        // defaultUrl is used.
        return context == null ? defaultUrl
                : context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("holiday_api_base_url", defaultUrl);
    }
}
