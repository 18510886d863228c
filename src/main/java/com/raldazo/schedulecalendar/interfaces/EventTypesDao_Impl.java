/*
 * Implements EventTypesDao with hand-written SQL on the writable database. Every lookup goes
 * through query, which maps whole rows into EventType objects. Single-row answers take the first
 * row or null, and the id lookups then unwrap the id, giving null when nothing matched. Writes
 * touch only event_types.
 */
package com.raldazo.schedulecalendar.interfaces;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldazo.schedulecalendar.models.EventType;

import java.util.ArrayList;
import java.util.List;

/** EventTypesDao over the Room database's open helper, written as Room would generate it. */
public final class EventTypesDao_Impl implements EventTypesDao {
    private final RoomDatabase database;

    public EventTypesDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Asked for on every call; the open helper opens the database once and returns the same
     * connection afterwards.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /**
     * Reads the seven columns by name, so the SQL must select them all. The cursor is closed in
     * finally, even when a column is missing or a getter throws.
     */
    private List<EventType> query(String sql, Object... args) {
        ArrayList<EventType> result = new ArrayList<>();
        Cursor cursor = db().query(sql, args);
        try {
            while (cursor.moveToNext()) {
                result.add(new EventType(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("color")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("caldav_calendar_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("caldav_display_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("caldav_email")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type"))));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * With several matching rows this is the first one SQLite returned, and no ORDER BY fixes
     * which one that is.
     */
    private static EventType first(List<EventType> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public long insertOrUpdate(EventType eventType) {
        ContentValues values = new ContentValues();
        values.put("id", eventType.getId());
        values.put("title", eventType.getTitle());
        values.put("color", eventType.getColor());
        values.put("caldav_calendar_id", eventType.getCaldavCalendarId());
        values.put("caldav_display_name", eventType.getCaldavDisplayName());
        values.put("caldav_email", eventType.getCaldavEmail());
        values.put("type", eventType.getType());
        // The row id the insert returns is written back onto the object, so callers holding it see
        // the stored id.
        long id = db().insert("event_types", SQLiteDatabase.CONFLICT_REPLACE, values);
        eventType.setId(id);
        return id;
    }

    @Override
    public List<EventType> getEventTypes() {
        // Uses the default BINARY collation, so the sort is case-sensitive: titles starting with
        // capitals come before lowercase ones.
        return query("SELECT * FROM event_types ORDER BY title ASC");
    }

    @Override
    public EventType getEventTypeWithId(long id) {
        return first(query("SELECT * FROM event_types WHERE id = ?", id));
    }

    @Override
    public EventType getEventTypeWithCalDAVCalendarId(int calendarId) {
        return first(query("SELECT * FROM event_types WHERE caldav_calendar_id = ?", calendarId));
    }

    @Override
    public Long getEventTypeIdWithTitle(String title) {
        // COLLATE NOCASE folds ASCII letters only, so "work" finds "Work".
        EventType type = first(query("SELECT * FROM event_types WHERE title = ? COLLATE NOCASE", title));
        return type != null ? type.getId() : null;
    }

    @Override
    public List<Integer> getCalendarIdWithTitle(String title) {
        ArrayList<Integer> ids = new ArrayList<>();
        // This title match has no NOCASE, so it is case-sensitive. caldav_calendar_id != 0 keeps
        // only types with a calendar id. An empty match is returned as null rather than an empty
        // list.
        for (EventType type : query("SELECT * FROM event_types WHERE title = ? AND caldav_calendar_id != 0", title)) {
            ids.add(type.getCaldavCalendarId());
        }
        return ids.isEmpty() ? null : ids;
    }

    @Override
    public boolean isEventHolidayTypeExists(String countryCode) {
        return getEventTypeIdWithDisplayName(countryCode) != null;
    }

    @Override
    public Long getEventTypeIdWithDisplayName(String displayName) {
        EventType type = first(query("SELECT * FROM event_types WHERE caldav_display_name = ?", displayName));
        return type != null ? type.getId() : null;
    }

    @Override
    public void deleteEventTypes(List<Long> ids) {
        // Runs one DELETE per id with no transaction around them. An id with no row deletes
        // nothing, and events rows that still point at the type are left as they are.
        for (Long id : ids) {
            db().delete("event_types", "id = ?", new Object[]{id});
        }
    }
}
