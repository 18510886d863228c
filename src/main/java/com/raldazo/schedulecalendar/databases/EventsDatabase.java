package com.raldazo.schedulecalendar.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.raldazo.schedulecalendar.interfaces.EventTypesDao;
import com.raldazo.schedulecalendar.interfaces.EventsDao;

/** The app's Room database "events.db"; one shared instance, dropped by setting db to null. */
public abstract class EventsDatabase extends RoomDatabase {
    public static EventsDatabase db;

    public abstract EventsDao eventsDao();

    public abstract EventTypesDao eventTypesDao();

    public static EventsDatabase getInstance(Context context) {
        if (db == null) {
            synchronized (EventsDatabase.class) {
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), EventsDatabase.class, "events.db").build();
                }
            }
        }
        return db;
    }
}
