/*
 * Serves two roles over one context. As a SQLite open-helper factory, it rebuilds the caller's
 * configuration with the same name and callback, places the file in the no-backup directory, and
 * hands the result to the framework factory. As a Provider, it returns the connectivity system
 * service.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class NoBackupOpenHelperFactory implements Provider, SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public NoBackupOpenHelperFactory(final Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration openHelperConfiguration) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = openHelperConfiguration.name;
        SupportSQLiteOpenHelper.Callback callback = openHelperConfiguration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty name leaves no file to place in the no-backup directory, so the factory
        // fails here before any helper is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // Only the name and callback are carried over; any other setting of the incoming
        // configuration is not copied.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(
                context)
                .name(name)
                .callback(callback)
                .noBackupDirectory(true).build();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    // Provides the system connectivity service.
    @Override
    public Object get() {
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

}
