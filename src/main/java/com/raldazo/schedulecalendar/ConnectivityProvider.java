/*
 * Looks the service up afresh from the held context on every get call, so it can be handed around
 * as a deferred supplier.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import com.bumptech.glide.util.GlideSuppliers;

/** Supplies the system connectivity service. */
public final class ConnectivityProvider implements GlideSuppliers.GlideSupplier {
    public final Context context;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
