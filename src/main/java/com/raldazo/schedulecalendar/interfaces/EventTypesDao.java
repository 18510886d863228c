package com.raldazo.schedulecalendar.interfaces;

import com.raldazo.schedulecalendar.models.EventType;

import java.util.List;

/** Queries of the `event_types` table. */
public interface EventTypesDao {
    /** Inserts the type, or replaces the row with its id; returns the row id. */
    long insertOrUpdate(EventType eventType);

    /**
     * Sorted by title, ascending.
     */
    List<EventType> getEventTypes();

    EventType getEventTypeWithId(long id);

    /**
     * Unsynced types all have calendar id 0, so passing 0 returns whichever of them comes first.
     */
    EventType getEventTypeWithCalDAVCalendarId(int calendarId);

    /**
     * The title match ignores ASCII case. Returns the first match only, or null.
     */
    Long getEventTypeIdWithTitle(String title);

    /** The calendar ids of the synced types with this title, or null when there are none. */
    List<Integer> getCalendarIdWithTitle(String title);

    /** Holiday types keep their country code in caldav_display_name. */
    boolean isEventHolidayTypeExists(String countryCode);

    Long getEventTypeIdWithDisplayName(String displayName);

    /**
     * Ids that have no row are ignored.
     */
    void deleteEventTypes(List<Long> ids);
}
