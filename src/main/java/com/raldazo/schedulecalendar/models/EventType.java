/*
 * Holds one event type: a title, a colour, a linked CalDAV calendar id, a display name and an
 * email, and an integer type code, with plain getters and setters. The second constructor takes a
 * bit mask and replaces the calendar id, display name, email and type with 0, "", "" and 0 when
 * bits 8, 16, 32 and 64 are set. It also turns a null name or email into "". isSyncedEventType
 * derives its answer from the calendar id alone.
 */
package com.raldazo.schedulecalendar.models;

/**
 * One row of the `event_types` table. type: 0 other, 1 birthdays, 2 anniversaries, 3 holidays.
 */
public class EventType {
    private Long id;
    private String title;
    private int color;
    private int caldavCalendarId;
    private String caldavDisplayName;
    private String caldavEmail;
    private int type;

    public EventType(Long id, String title, int color, int caldavCalendarId, String caldavDisplayName,
                     String caldavEmail, int type) {
        this.id = id;
        this.title = title;
        this.color = color;
        this.caldavCalendarId = caldavCalendarId;
        this.caldavDisplayName = caldavDisplayName;
        this.caldavEmail = caldavEmail;
        this.type = type;
    }

    /** For callers passing a default mask: bit i set means parameter i takes its default. */
    public EventType(Long id, String title, int color, int caldavCalendarId, String caldavDisplayName,
                     String caldavEmail, int type, int mask, Object marker) {
        // Example: mask 72 (8 | 64) gives calendar id 0 and type 0, while a non-null name and
        // email pass through. Bits 1, 2 and 4 are never tested, so id, title and colour are always
        // taken as given.
        this(id, title, color, (mask & 8) != 0 ? 0 : caldavCalendarId,
                (mask & 16) != 0 || caldavDisplayName == null ? "" : caldavDisplayName,
                (mask & 32) != 0 || caldavEmail == null ? "" : caldavEmail, (mask & 64) != 0 ? 0 : type);
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getCaldavCalendarId() { return caldavCalendarId; }
    public void setCaldavCalendarId(int caldavCalendarId) { this.caldavCalendarId = caldavCalendarId; }
    public String getCaldavDisplayName() { return caldavDisplayName; }
    public void setCaldavDisplayName(String caldavDisplayName) { this.caldavDisplayName = caldavDisplayName; }
    public String getCaldavEmail() { return caldavEmail; }
    public void setCaldavEmail(String caldavEmail) { this.caldavEmail = caldavEmail; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    /**
     * Only 0 counts as unlinked, so any other id, negative ones included, makes the type synced.
     */
    public boolean isSyncedEventType() { return caldavCalendarId != 0; }
}
