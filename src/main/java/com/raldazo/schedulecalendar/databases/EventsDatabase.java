package com.raldazo.schedulecalendar.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldazo.schedulecalendar.interfaces.EventTypesDao;
import com.raldazo.schedulecalendar.interfaces.EventsDao;

/** The app's Room database "events.db"; one shared instance, dropped by setting db to null. */
public abstract class EventsDatabase extends RoomDatabase {
    public static EventsDatabase db;

    public abstract EventsDao eventsDao();

    public abstract EventTypesDao eventTypesDao();

    public static EventsDatabase getInstance(Context context) {
        // The lock is taken only while no instance exists. The second check keeps two threads that
        // both saw null from building two databases.
        if (db == null) {
            synchronized (EventsDatabase.class) {
                if (db == null) {
                    // The application context is used so the shared instance never holds on to an
                    // Activity.
                    db = Room.databaseBuilder(context.getApplicationContext(), EventsDatabase.class, "events.db").addCallback(new Callback() {
                        /** The regular type (id 1), which events and tasks take by default, exists before any other. */
                        @Override
                        public void onCreate(SupportSQLiteDatabase database) {
                            // Room's onCreate runs only when the file is first created, so this
                            // row is inserted once. caldav_calendar_id 0 marks it as unsynced,
                            // since synced types are looked up by a nonzero id.
                            database.execSQL("INSERT INTO event_types (id, title, color, caldav_calendar_id, caldav_display_name, caldav_email, type) VALUES (1, ?, 0, 0, '', '', 0)",
                                    new Object[]{context.getString(com.raldazo.schedulecalendar.R.string.event)});
                        }
                    }).build();
                }
            }
        }
        return db;
    }
}
