package com.raldazo.schedulecalendar.ui.activity

import android.content.Context
import android.content.pm.PackageManager

/** The map shows only when the manifest carries a Maps API key. */
fun Context.canLoadMap(): Boolean {
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    // A missing meta-data bundle or key counts the same as an empty key, so the map stays hidden.
    return !info.metaData?.getString("com.google.android.geo.API_KEY").isNullOrEmpty()
}
