package com.raldazo.schedulecalendar.interfaces;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.Task;

import java.util.List;

/**
 * Queries of the `events` table, and of `tasks`, which holds the completion of task occurrences.
 * Timestamps are in seconds.
 */
public interface EventsDao {
    /** Inserts the event, or replaces the row with its id; returns the row id. */
    long insertOrUpdate(Event event);

    /**
     * Only rows of type 0. A task id gives null here.
     */
    Event getEventWithId(long id);

    /**
     * Matches the id whatever the type, event or task.
     */
    Event getEventOrTaskWithId(long id);

    /**
     * Only rows of type 1.
     */
    Event getTaskWithId(long id);

    /**
     * The result follows the order of ids. Ids with no row are skipped, and a repeated id gives a
     * repeated event.
     */
    List<Event> getEventsOrTasksWithIds(List<Long> ids);

    /** Events and tasks that are not repeated and overlap the range. */
    List<Event> getOneTimeEventsFromTo(long fromTS, long toTS);

    /** Repeated events and tasks that start before the end of the range. */
    List<Event> getRepeatableEventsFromTo(long toTS);

    /** The id of the event whose import id matches the LIKE pattern, or null. */
    Long getEventIdWithLastImportId(String importIdPattern);

    List<Event> getAllEventsByDescription(String description);

    List<Event> getEventsWithType(long eventTypeId);

    /**
     * Also removes the task completion rows of these ids.
     */
    void deleteEvents(List<Long> ids);

    /**
     * Removes every event with this country code. Event types are kept.
     */
    void deleteHolidayEvents(String countryCode);

    /** Stores the completion row of one task occurrence. */
    void insertOrUpdateTask(Task task);

    /**
     * Null when the occurrence has no completion row.
     */
    Task getTaskWithIdAndTs(long taskId, long startTS);

    /** Removes the completion row of this task occurrence (the task itself stays). */
    void deleteTask(Event task);

    /**
     * startTS must equal the stored occurrence start exactly.
     */
    void deleteTaskWithIdAndTs(long taskId, long startTS);
}
