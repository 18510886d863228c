package com.raldazo.schedulecalendar;

import android.database.Cursor;

/**
 * The state of a cursor-backed list that ContentChangeObserver mode 0 requeries on a change
 * (androidx CursorAdapter keeps the same state in protected fields).
 */
public class CursorSource {
    /**
     * Public and mutable: ContentChangeObserver reads and sets these fields directly.
     */
    public boolean autoRequery;
    public Cursor cursor;
    public boolean requeryResult;
}
