/*
 * Room open-helper delegate for the events database at schema version 1. It creates and drops four
 * tables (events, event_types, widgets, tasks) and forwards lifecycle events to the callbacks
 * registered on the owning EventsDatabase_Impl. On open, it hands the connection to that database
 * and starts its invalidation tracker before notifying callbacks. Schema validation builds the
 * expected TableInfo for each table and compares it with what SQLite reports, stopping at the
 * first mismatch.
 */
package com.raldazo.schedulecalendar;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldazo.schedulecalendar.databases.EventsDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class EventsDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public EventsDatabaseOpenHelperDelegate(EventsDatabase_Impl eventsDatabase_Impl) {
        // The 1 passed up is the schema version this delegate describes, which Room compares with
        // the stored database version to decide whether to create, migrate or open.
        super(1);
        this.database = eventsDatabase_Impl;
    }

    /**
     * Owning database whose callback list and connection field the lifecycle methods below read
     * and write.
     */
    public final EventsDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase SupportDatabase) {
        // Every column except id is NOT NULL, and onValidateSchema expects exactly these 28
        // columns and types, so any change here must be mirrored there.
        SupportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `description` TEXT NOT NULL, `reminder_1_minutes` INTEGER NOT NULL, `reminder_2_minutes` INTEGER NOT NULL, `reminder_3_minutes` INTEGER NOT NULL, `reminder_1_type` INTEGER NOT NULL, `reminder_2_type` INTEGER NOT NULL, `reminder_3_type` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `repeat_rule` INTEGER NOT NULL, `repeat_limit` INTEGER NOT NULL, `repetition_exceptions` TEXT NOT NULL, `attendees` TEXT NOT NULL, `import_id` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `flags` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `source` TEXT NOT NULL, `availability` INTEGER NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, `countryCode` TEXT NOT NULL)");
        // Unique index on the primary key, listed so that validation finds index_events_id with
        // the same name, uniqueness and column.
        SupportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_id` ON `events` (`id`)");
        SupportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `color` INTEGER NOT NULL, `caldav_calendar_id` INTEGER NOT NULL, `caldav_display_name` TEXT NOT NULL, `caldav_email` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        SupportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_types_id` ON `event_types` (`id`)");
        SupportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `widget_id` INTEGER NOT NULL, `period` INTEGER NOT NULL)");
        // Only the widgets index is on a non-key column, so inserting two rows with the same
        // widget_id fails on this constraint.
        SupportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widgets_widget_id` ON `widgets` (`widget_id`)");
        SupportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `task_id` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `flags` INTEGER NOT NULL)");
        // Composite unique index whose column order (id, task_id) must match the order given to
        // the expected index in onValidateSchema.
        SupportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tasks_id_task_id` ON `tasks` (`id`, `task_id`)");
        // Room bookkeeping table that holds a single row keyed by id 42.
        SupportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that row single across repeated calls, and the stored identity
        // hash is what Room checks against its expected hash when the database is opened.
        SupportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb921bde51ae05a65c0b518573d5376b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase SupportDatabase) {
        // Drops only the four entity tables; room_master_table is left in place.
        SupportDatabase.execSQL("DROP TABLE IF EXISTS `events`");
        SupportDatabase.execSQL("DROP TABLE IF EXISTS `event_types`");
        SupportDatabase.execSQL("DROP TABLE IF EXISTS `widgets`");
        SupportDatabase.execSQL("DROP TABLE IF EXISTS `tasks`");
        // Callbacks are told about the destructive migration only after the tables are gone, and a
        // null list simply means none were registered.
        List<? extends RoomDatabase.Callback> list = this.database.mCallbacks;
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(SupportDatabase);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase SupportDatabase) {
        // No database work happens here, because the tables already exist from createAllTables;
        // registered callbacks get their onCreate hook.
        List<? extends RoomDatabase.Callback> list = this.database.mCallbacks;
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(SupportDatabase);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase SupportDatabase) {
        EventsDatabase_Impl eventsDatabase_Impl = this.database;
        // The connection is stored on the database and the invalidation tracker is set up on it
        // before any callback's onOpen runs, so callbacks see a fully wired database.
        eventsDatabase_Impl.mDatabase = SupportDatabase;
        eventsDatabase_Impl.internalInitInvalidationTracker(SupportDatabase);
        List<? extends RoomDatabase.Callback> list = this.database.mCallbacks;
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(SupportDatabase);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase SupportDatabase) {
        // Removes FTS synchronization triggers before migrations run, through Room's DBUtil
        // helper.
        DBUtil.dropFtsSyncTriggers(SupportDatabase);
    }

    /**
     * No post-migration work is needed for this schema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase SupportDatabase) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase SupportDatabase) {
        // Each Column takes the name, SQL type, not-null flag, primary-key position, default value
        // and creation source. Here id is nullable with primary-key position 1, and every other
        // column is not-null with position 0, matching the CREATE TABLE statement.
        HashMap<String, TableInfo.Column> linkedHashMap5 = new HashMap<>(28);
        linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
        linkedHashMap5.put("start_ts", new TableInfo.Column("start_ts", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("end_ts", new TableInfo.Column("end_ts", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("location", new TableInfo.Column("location", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_1_minutes", new TableInfo.Column("reminder_1_minutes", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_2_minutes", new TableInfo.Column("reminder_2_minutes", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_3_minutes", new TableInfo.Column("reminder_3_minutes", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_1_type", new TableInfo.Column("reminder_1_type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_2_type", new TableInfo.Column("reminder_2_type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("reminder_3_type", new TableInfo.Column("reminder_3_type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("repeat_interval", new TableInfo.Column("repeat_interval", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("repeat_rule", new TableInfo.Column("repeat_rule", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("repeat_limit", new TableInfo.Column("repeat_limit", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("repetition_exceptions", new TableInfo.Column("repetition_exceptions", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("attendees", new TableInfo.Column("attendees", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("import_id", new TableInfo.Column("import_id", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("source", new TableInfo.Column("source", "TEXT", true, 0, (String) null, 1));
        linkedHashMap5.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("color", new TableInfo.Column("color", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap5.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, (String) null, 1));
        // Empty set of expected foreign keys; hashSet2 holds the expected indices.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_events_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        TableInfo TableInfo = new TableInfo("events", linkedHashMap5, hashSet, hashSet2);
        // Reads the live schema of the events table from SQLite so it can be compared field by
        // field with the expected description.
        TableInfo read = TableInfo.read(SupportDatabase, "events");
        // On a mismatch, the failure carries both descriptions in its message, and the remaining
        // tables are not checked.
        if (!TableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "events(com.raldazo.schedulecalendar.models.Event).\n Expected:\n" + TableInfo + "\n Found:\n" + read);
        }
        // Same expected-versus-found check for event_types, with seven columns and no foreign
        // keys.
        HashMap<String, TableInfo.Column> linkedHashMap4 = new HashMap<>(7);
        linkedHashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
        linkedHashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
        linkedHashMap4.put("color", new TableInfo.Column("color", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap4.put("caldav_calendar_id", new TableInfo.Column("caldav_calendar_id", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap4.put("caldav_display_name", new TableInfo.Column("caldav_display_name", "TEXT", true, 0, (String) null, 1));
        linkedHashMap4.put("caldav_email", new TableInfo.Column("caldav_email", "TEXT", true, 0, (String) null, 1));
        linkedHashMap4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new TableInfo.Index("index_event_types_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        TableInfo TableInfo2 = new TableInfo("event_types", linkedHashMap4, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(SupportDatabase, "event_types");
        if (!TableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "event_types(com.raldazo.schedulecalendar.models.EventType).\n Expected:\n" + TableInfo2 + "\n Found:\n" + read2);
        }
        // The widgets check expects its unique index on widget_id, not on id.
        HashMap<String, TableInfo.Column> linkedHashMap3 = new HashMap<>(3);
        linkedHashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
        linkedHashMap3.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap3.put("period", new TableInfo.Column("period", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new TableInfo.Index("index_widgets_widget_id", true, Arrays.asList("widget_id"), Arrays.asList("ASC")));
        TableInfo TableInfo3 = new TableInfo("widgets", linkedHashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(SupportDatabase, "widgets");
        if (!TableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "widgets(com.raldazo.schedulecalendar.models.Widget).\n Expected:\n" + TableInfo3 + "\n Found:\n" + read3);
        }
        HashMap<String, TableInfo.Column> linkedHashMap2 = new HashMap<>(4);
        linkedHashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
        linkedHashMap2.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap2.put("start_ts", new TableInfo.Column("start_ts", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap2.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(1);
        // Two-column index whose column and order lists must line up pairwise: id ASC, then
        // task_id ASC.
        hashSet8.add(new TableInfo.Index("index_tasks_id_task_id", true, Arrays.asList("id", "task_id"), Arrays.asList("ASC", "ASC")));
        TableInfo TableInfo4 = new TableInfo("tasks", linkedHashMap2, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(SupportDatabase, "tasks");
        if (!TableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, "tasks(com.raldazo.schedulecalendar.models.Task).\n Expected:\n" + TableInfo4 + "\n Found:\n" + read4);
        }
        // Reached only when all four tables matched, so validation succeeds with no message.
        return new RoomOpenHelper.ValidationResult(true, (String) null);
    }
}
