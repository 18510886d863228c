package com.raldazo.schedulecalendar;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NoBackupOpenHelperFactory implements ValueProvider, OpenHelperFactory {

    public final Context context;

    public NoBackupOpenHelperFactory(final Context context) {
        this.context = context;
    }

    @Override
    public SqliteOpenHelper create(final OpenHelperConfiguration openHelperConfiguration) {
        Intrinsics.p(context, "context");
        String name = openHelperConfiguration.name;
        OpenHelperCallback callback = openHelperConfiguration.callback;
        Intrinsics.p(callback, "callback");
        // A database name is required here: a null or empty name fails fast instead of producing a
        // helper with no file in the no-backup directory.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // Rebuilt with the last flag set to true, so every helper from this factory uses the
        // no-backup directory whatever the caller passed.
        final OpenHelperConfiguration configuration = new OpenHelperConfiguration(
                context,
                name,
                callback,
                true);
        return new NoBackupOpenHelper(
                configuration.context,
                configuration.name,
                configuration.callback,
                configuration.useNoBackupDirectory);
    }

    // Provides the system connectivity service.
    @Override
    public Object get() {
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

}
