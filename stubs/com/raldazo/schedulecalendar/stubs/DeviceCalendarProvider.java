// Stand-in for Android's calendar provider (content://com.android.calendar), which Robolectric lacks.
package com.raldazo.schedulecalendar.stubs;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves the calendars, events, reminders, attendees and colors tables of CalendarContract from a
 * SQLite file, with "table/ID" item URIs. Tests and the start register it for the authority with
 * Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY).
 * As on a device, reads need READ_CALENDAR and writes WRITE_CALENDAR.
 */
public class DeviceCalendarProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.calendar";
    private static final String[] TABLES = {"calendars", "events", "reminders", "attendees", "colors"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i * 2);
            MATCHER.addURI(AUTHORITY, TABLES[i] + "/#", i * 2 + 1);
        }
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "device_calendar.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " account_type TEXT, name TEXT, calendar_displayName TEXT, calendar_color INTEGER,"
                        + " calendar_color_index TEXT, calendar_access_level INTEGER, ownerAccount TEXT,"
                        + " calendar_timezone TEXT, visible INTEGER NOT NULL DEFAULT 1,"
                        + " sync_events INTEGER NOT NULL DEFAULT 0, _sync_id TEXT,"
                        + " dirty INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)");
                // Inserts are checked only against this schema, so an event needs just a
                // calendar_id here; the device provider also rejects an event without dtstart,
                // eventTimezone, or an end given by dtend or duration.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
                        + " title TEXT, description TEXT, eventLocation TEXT, eventColor INTEGER, eventColor_index TEXT,"
                        + " dtstart INTEGER, dtend INTEGER, duration TEXT, eventTimezone TEXT, eventEndTimezone TEXT,"
                        + " allDay INTEGER NOT NULL DEFAULT 0, rrule TEXT, rdate TEXT, exrule TEXT, exdate TEXT,"
                        + " original_id INTEGER, original_sync_id TEXT, originalInstanceTime INTEGER,"
                        + " originalAllDay INTEGER, availability INTEGER NOT NULL DEFAULT 0, eventStatus INTEGER,"
                        + " accessLevel INTEGER NOT NULL DEFAULT 0, selfAttendeeStatus INTEGER NOT NULL DEFAULT 0,"
                        + " hasAlarm INTEGER NOT NULL DEFAULT 0, hasAttendeeData INTEGER NOT NULL DEFAULT 0,"
                        + " organizer TEXT, uid2445 TEXT, _sync_id TEXT, dirty INTEGER NOT NULL DEFAULT 0,"
                        + " deleted INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL,"
                        + " minutes INTEGER, method INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL,"
                        + " attendeeName TEXT, attendeeEmail TEXT, attendeeStatus INTEGER, attendeeRelationship INTEGER,"
                        + " attendeeType INTEGER, attendeeIdentity TEXT, attendeeIdNamespace TEXT)");
                db.execSQL("CREATE TABLE colors (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT NOT NULL,"
                        + " account_type TEXT NOT NULL, color_type INTEGER NOT NULL, color_index TEXT NOT NULL,"
                        + " color INTEGER NOT NULL)");
                // As on a device, removing a calendar removes its events, and an event its reminders
                // and attendees.
                db.execSQL("CREATE TRIGGER calendar_cleanup DELETE ON calendars BEGIN"
                        + " DELETE FROM events WHERE calendar_id = old._id; END");
                db.execSQL("CREATE TRIGGER event_cleanup DELETE ON events BEGIN"
                        + " DELETE FROM reminders WHERE event_id = old._id;"
                        + " DELETE FROM attendees WHERE event_id = old._id; END");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table a URI names; for an item URI its id is put in front of the selection. */
    private String table(Uri uri, String[] selection, String[][] args) {
        int match = MATCHER.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (match % 2 == 1) {
            selection[0] = DatabaseUtils.concatenateWhere("_id = ?", selection[0]);
            args[0] = DatabaseUtils.appendSelectionArgs(new String[]{uri.getLastPathSegment()},
                    args[0] == null ? new String[0] : args[0]);
        }
        return TABLES[match / 2];
    }

    private void require(String permission) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: requires " + permission);
        }
    }

    /**
     * A device tells every observer under the authority of a change; Robolectric matches observers
     * by path, so each table's URI is told.
     */
    private void changed() {
        Context context = getContext();
        context.getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY), null);
        for (String table : TABLES) {
            context.getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/" + table), null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        require(Manifest.permission.READ_CALENDAR);
        String[] where = {selection};
        String[][] args = {selectionArgs};
        String table = table(uri, where, args);
        Cursor cursor = helper.getReadableDatabase().query(table, projection, where[0], args[0], null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        require(Manifest.permission.WRITE_CALENDAR);
        int match = MATCHER.match(uri);
        if (match < 0 || match % 2 == 1) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        long id = helper.getWritableDatabase().insertOrThrow(TABLES[match / 2], null, values);
        changed();
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + TABLES[match / 2]), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        require(Manifest.permission.WRITE_CALENDAR);
        String[] where = {selection};
        String[][] args = {selectionArgs};
        int count = helper.getWritableDatabase().update(table(uri, where, args), values, where[0], args[0]);
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        require(Manifest.permission.WRITE_CALENDAR);
        String[] where = {selection};
        String[][] args = {selectionArgs};
        int count = helper.getWritableDatabase().delete(table(uri, where, args), where[0], args[0]);
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets a null type in this stub, whereas the device provider answers a MIME type
        // for each of its tables and item URIs.
        return null;
    }
}
