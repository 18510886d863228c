/*
 * Implements EventsDao with hand-written SQL on the writable database. Row queries run through
 * readEvents, which maps every events column by name into an Event, and single lookups take the
 * first row or null. Task completion lives in a separate tasks table keyed by task_id and
 * start_ts, so one repeating task can have a row per occurrence; deleting events also clears their
 * rows there. List fields are stored as JSON text through one shared Gson.
 */
package com.raldazo.schedulecalendar.interfaces;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldazo.schedulecalendar.models.Attendee;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.Task;

import java.util.ArrayList;
import java.util.List;

/** EventsDao over the Room database's open helper, written as Room would generate it. */
public final class EventsDao_Impl implements EventsDao {
    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();
    private final RoomDatabase database;

    public EventsDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Asked for on every call; the open helper opens the database once and returns the same
     * connection afterwards.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public long insertOrUpdate(Event event) {
        ContentValues values = new ContentValues();
        values.put("id", event.getId());
        values.put("start_ts", event.getStartTS());
        values.put("end_ts", event.getEndTS());
        values.put("title", event.getTitle());
        values.put("location", event.getLocation());
        values.put("description", event.getDescription());
        values.put("reminder_1_minutes", event.getReminder1Minutes());
        values.put("reminder_2_minutes", event.getReminder2Minutes());
        values.put("reminder_3_minutes", event.getReminder3Minutes());
        values.put("reminder_1_type", event.getReminder1Type());
        values.put("reminder_2_type", event.getReminder2Type());
        values.put("reminder_3_type", event.getReminder3Type());
        values.put("repeat_interval", event.getRepeatInterval());
        values.put("repeat_rule", event.getRepeatRule());
        values.put("repeat_limit", event.getRepeatLimit());
        // Both lists are stored as JSON text, with an empty list stored as [], and readEvents
        // parses them back.
        values.put("repetition_exceptions", GSON.toJson(event.getRepetitionExceptions()));
        values.put("attendees", GSON.toJson(event.getAttendees()));
        values.put("import_id", event.getImportId());
        values.put("time_zone", event.getTimeZone());
        values.put("flags", event.getFlags());
        values.put("event_type", event.getEventType());
        values.put("parent_id", event.getParentId());
        values.put("last_updated", event.getLastUpdated());
        values.put("source", event.getSource());
        values.put("availability", event.getAvailability());
        values.put("color", event.getColor());
        values.put("type", event.getType());
        values.put("countryCode", event.getCountryCode());
        // The returned row id is written back onto the event, so callers holding the object see
        // the id the row got.
        long id = db().insert("events", SQLiteDatabase.CONFLICT_REPLACE, values);
        event.setId(id);
        return id;
    }

    /**
     * Closes the cursor it is given, also when a getter throws, so the cursor cannot be used after
     * this call. getColumnIndexOrThrow turns a missing column into an IllegalArgumentException
     * rather than a silent default.
     */
    static List<Event> readEvents(Cursor cursor) {
        ArrayList<Event> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Event event = new Event();
                event.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                event.setStartTS(cursor.getLong(cursor.getColumnIndexOrThrow("start_ts")));
                event.setEndTS(cursor.getLong(cursor.getColumnIndexOrThrow("end_ts")));
                event.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                event.setLocation(cursor.getString(cursor.getColumnIndexOrThrow("location")));
                event.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                event.setReminder1Minutes(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_1_minutes")));
                event.setReminder2Minutes(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_2_minutes")));
                event.setReminder3Minutes(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_3_minutes")));
                event.setReminder1Type(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_1_type")));
                event.setReminder2Type(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_2_type")));
                event.setReminder3Type(cursor.getInt(cursor.getColumnIndexOrThrow("reminder_3_type")));
                event.setRepeatInterval(cursor.getInt(cursor.getColumnIndexOrThrow("repeat_interval")));
                event.setRepeatRule(cursor.getInt(cursor.getColumnIndexOrThrow("repeat_rule")));
                event.setRepeatLimit(cursor.getLong(cursor.getColumnIndexOrThrow("repeat_limit")));
                // Gson returns null for a NULL column or the text null. Both lists therefore fall
                // back to empty ones, so a read Event never holds a null list.
                ArrayList<String> exceptions = GSON.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("repetition_exceptions")),
                        new TypeToken<ArrayList<String>>() { }.getType());
                event.setRepetitionExceptions(exceptions != null ? exceptions : new ArrayList<>());
                ArrayList<Attendee> attendees = GSON.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("attendees")),
                        new TypeToken<ArrayList<Attendee>>() { }.getType());
                event.setAttendees(attendees != null ? attendees : new ArrayList<>());
                event.setImportId(cursor.getString(cursor.getColumnIndexOrThrow("import_id")));
                event.setTimeZone(cursor.getString(cursor.getColumnIndexOrThrow("time_zone")));
                event.setFlags(cursor.getInt(cursor.getColumnIndexOrThrow("flags")));
                event.setEventType(cursor.getLong(cursor.getColumnIndexOrThrow("event_type")));
                event.setParentId(cursor.getLong(cursor.getColumnIndexOrThrow("parent_id")));
                event.setLastUpdated(cursor.getLong(cursor.getColumnIndexOrThrow("last_updated")));
                event.setSource(cursor.getString(cursor.getColumnIndexOrThrow("source")));
                event.setAvailability(cursor.getInt(cursor.getColumnIndexOrThrow("availability")));
                event.setColor(cursor.getInt(cursor.getColumnIndexOrThrow("color")));
                event.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                event.setCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("countryCode")));
                result.add(event);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private List<Event> query(String sql, Object... args) {
        return readEvents(db().query(sql, args));
    }

    /**
     * Returns null when there are no rows; with several rows it takes the first one SQLite
     * returned.
     */
    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Event getEventWithId(long id) {
        // type = 0 limits the lookup to events, so a task's id gives null here.
        // getEventOrTaskWithId drops this filter, and getTaskWithId asks for type 1.
        return first(query("SELECT * FROM events WHERE id = ? AND type = 0", id));
    }

    @Override
    public Event getEventOrTaskWithId(long id) {
        return first(query("SELECT * FROM events WHERE id = ?", id));
    }

    @Override
    public Event getTaskWithId(long id) {
        return first(query("SELECT * FROM events WHERE id = ? AND type = 1", id));
    }

    @Override
    public List<Event> getEventsOrTasksWithIds(List<Long> ids) {
        // Runs one query per id. Ids with no row are skipped, the result follows the order of ids,
        // and a repeated id appears twice.
        ArrayList<Event> result = new ArrayList<>();
        for (Long id : ids) {
            Event event = getEventOrTaskWithId(id);
            if (event != null) {
                result.add(event);
            }
        }
        return result;
    }

    @Override
    public List<Event> getOneTimeEventsFromTo(long fromTS, long toTS) {
        // Both bounds are inclusive, and the arguments are bound in SQL order with toTS first.
        // Example: a range from 100 to 200 matches an event from 150 to 250 (150 <= 200 and 250 >=
        // 100). It also matches an event ending exactly at 100, but not one from 201 to 300.
        return query("SELECT * FROM events WHERE repeat_interval = 0 AND start_ts <= ? AND end_ts >= ?", toTS, fromTS);
    }

    @Override
    public List<Event> getRepeatableEventsFromTo(long toTS) {
        // There is no lower bound, because a series that began long before the range may still
        // have occurrences inside it. Every series starting by toTS is returned, and its
        // occurrences are left to be worked out from the repeat fields.
        return query("SELECT * FROM events WHERE repeat_interval != 0 AND start_ts <= ?", toTS);
    }

    @Override
    public Long getEventIdWithLastImportId(String importIdPattern) {
        // LIKE honours % and _ in the pattern and, in SQLite, ignores case for ASCII letters. With
        // several matches, the id of the first returned row wins.
        Cursor cursor = db().query("SELECT id FROM events WHERE import_id LIKE ?", new Object[]{importIdPattern});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<Event> getAllEventsByDescription(String description) {
        return query("SELECT * FROM events WHERE description = ?", description);
    }

    @Override
    public List<Event> getEventsWithType(long eventTypeId) {
        return query("SELECT * FROM events WHERE event_type = ?", eventTypeId);
    }

    @Override
    public void deleteEvents(List<Long> ids) {
        // Each id takes two separate deletes, its events row and its completion rows in tasks,
        // with no explicit transaction around them. Ids with no rows delete nothing.
        for (Long id : ids) {
            db().delete("events", "id = ?", new Object[]{id});
            db().delete("tasks", "task_id = ?", new Object[]{id});
        }
    }

    @Override
    public void deleteHolidayEvents(String countryCode) {
        // Deletes only events rows with this countryCode; rows in event_types and tasks are not
        // touched.
        db().delete("events", "countryCode = ?", new Object[]{countryCode});
    }

    @Override
    public void insertOrUpdateTask(Task task) {
        ContentValues values = new ContentValues();
        values.put("id", task.getId());
        values.put("task_id", task.getTask_id());
        values.put("start_ts", task.getStartTS());
        values.put("flags", task.getFlags());
        // id is the completion row's own id, separate from task_id, which names the event it
        // belongs to. The row id the insert returns is written back onto the task.
        task.setId(db().insert("tasks", SQLiteDatabase.CONFLICT_REPLACE, values));
    }

    @Override
    public Task getTaskWithIdAndTs(long taskId, long startTS) {
        // Rebuilds a Task from the first row matching both keys. taskId and startTS come from the
        // arguments, which equal the row's values because of the WHERE, so only id and flags are
        // read.
        Cursor cursor = db().query("SELECT * FROM tasks WHERE task_id = ? AND start_ts = ?", new Object[]{taskId, startTS});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Task(cursor.getLong(cursor.getColumnIndexOrThrow("id")), taskId, startTS,
                    cursor.getInt(cursor.getColumnIndexOrThrow("flags")));
        } finally {
            cursor.close();
        }
    }

    @Override
    public void deleteTask(Event task) {
        // An Event that was never saved has a null id and no completion row, so nothing is
        // deleted. Otherwise the occurrence is identified by the event's own startTS.
        if (task.getId() != null) {
            deleteTaskWithIdAndTs(task.getId(), task.getStartTS());
        }
    }

    @Override
    public void deleteTaskWithIdAndTs(long taskId, long startTS) {
        // Removes every completion row of this occurrence, and nothing when none matches.
        db().delete("tasks", "task_id = ? AND start_ts = ?", new Object[]{taskId, startTS});
    }
}
