/*
 * Supplies what Room asks of a database class: an open helper built around
 * EventsDatabaseOpenHelperDelegate, an invalidation tracker, a wipe of all tables and the two
 * DAOs. Room first calls init with the builder's configuration. When the file opens,
 * internalInitInvalidationTracker records the connection and starts change tracking. Each DAO is
 * built once per instance and reaches SQLite through this database's open helper.
 */
package com.raldazo.schedulecalendar.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raldazo.schedulecalendar.EventsDatabaseOpenHelperDelegate;
import com.raldazo.schedulecalendar.interfaces.EventTypesDao;
import com.raldazo.schedulecalendar.interfaces.EventTypesDao_Impl;
import com.raldazo.schedulecalendar.interfaces.EventsDao;
import com.raldazo.schedulecalendar.interfaces.EventsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The implementation Room.databaseBuilder looks up by name, written as Room generates it. The open
 * helper delegate lives outside this class, so the Room members it uses are made public here.
 */
public final class EventsDatabase_Impl extends EventsDatabase {
    /** Room's callbacks, copied from the configuration for the delegate. */
    public List<? extends Callback> mCallbacks;
    /** Set by the delegate when the database opens; handed on to Room in the tracker init. */
    public volatile SupportSQLiteDatabase mDatabase;

    private volatile EventsDao eventsDao;
    private volatile EventTypesDao eventTypesDao;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Must come after super.init, which is what fills Room's own protected list from the
        // configuration.
        this.mCallbacks = super.mCallbacks;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // super.mDatabase is RoomDatabase's protected field, which the public mDatabase declared
        // above hides. Room reads its own field, so that field is set before the tracker starts.
        super.mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two equal strings are the schema identity hash and its legacy form. RoomOpenHelper
        // compares them with the hash stored in an existing file when it opens that file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new EventsDatabaseOpenHelperDelegate(this),
                "eb921bde51ae05a65c0b518573d5376b", "eb921bde51ae05a65c0b518573d5376b");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Room reports changes only for the four tables named here; the empty maps mean there are
        // no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "events", "event_types", "widgets", "tasks");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `events`");
            db.execSQL("DELETE FROM `event_types`");
            db.execSQL("DELETE FROM `widgets`");
            db.execSQL("DELETE FROM `tasks`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls the deletes back if one failed before setTransactionSuccessful.
            // The checkpoint then folds the WAL into the main file. VACUUM, which SQLite refuses
            // inside a transaction, runs only when no outer transaction is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventsDao eventsDao() {
        // Double-checked locking on a volatile field, so racing first calls still build a single
        // EventsDao; eventTypesDao below works the same way.
        if (eventsDao == null) {
            synchronized (this) {
                if (eventsDao == null) {
                    eventsDao = new EventsDao_Impl(this);
                }
            }
        }
        return eventsDao;
    }

    @Override
    public EventTypesDao eventTypesDao() {
        if (eventTypesDao == null) {
            synchronized (this) {
                if (eventTypesDao == null) {
                    eventTypesDao = new EventTypesDao_Impl(this);
                }
            }
        }
        return eventTypesDao;
    }
}
